/*
 * Shipping address model that Android can pass between components as a Parcelable. Besides the
 * public fields, it keeps a private noAddress flag, set through a constructor or a setter, that
 * marks a placeholder entry with no real address. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package cn.gardavan.memore.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    /**
     * 是不是没有地址
     * true : 表示没有地址
     * false: 表示有地址
     */
    private boolean noAddress;

    /**
     * 区/县，对应 {@link cn.gardavan.memore.common.i.OnAreaSelectedListener#onAreaDone(String, int...)} byId四个值中的第四个值
     */
    public int RegionId;

    /**
     * 主键,address的ID，默认为0
     */
    public int Id;

    /**
     * 是否为默认地址
     */
    public boolean IsDefault;

    /**
     * 收件人，对应{@link Member#name}
     */
    public String Consignee;

    /**
     * 手机号，对应{@link Member#phoneNumber}
     */
    public String PhoneNo;

    /**
     * 地区编码
     */
    public String PostCode;

    /**
     * 省,对应{@link cn.gardavan.memore.common.i.OnAreaSelectedListener#onAreaDone(String, int...)} byId四个值中的第一个值
     */
    public String Province;

    /**
     * 市，对应 {@link cn.gardavan.memore.common.i.OnAreaSelectedListener#onAreaDone(String, int...)} byId四个值中的第二个值
     */
    public String City;

    /**
     * 区/县,暂时对应{@link #City},展示数据,并无其他取值
     */
    public String District;

    /**
     * 详细地址
     */
    public String ShipAddress;

    /**
     * 省ID，和{@link #Province}同时修改,省的ID，对应{@link cn.gardavan.memore.common.i.OnAreaSelectedListener#onAreaDone(String, int...)}四个值中的第一个值
     */
    public int ProvinceModelId;

    /**
     * 市的id，和 {@link #City}同时对应 {@link cn.gardavan.memore.common.i.OnAreaSelectedListener#onAreaDone(String, int...)}四个值中的第二个值
     */
    public int CityModelId;

    /**
     * The empty constructor leaves noAddress false, so the object counts as a real address whose
     * fields hold defaults (0, false or null).
     */
    public Address() {

    }

    /**
     * Passing true builds a placeholder; isNoAddress then reports no address, and
     * AddressViewProvider shows its empty-receiver view instead of the address fields.
     */
    public Address(boolean noAddress) {
        this.noAddress = noAddress;
    }


    /**
     * The field order must match writeToParcel one for one, because a Parcel stores no field
     * names, so reordering either side shifts every later value. Booleans travel as bytes, so any
     * nonzero byte reads back as true.
     */
    protected Address(Parcel in) {
        noAddress = in.readByte() != 0;
        Id = in.readInt();
        IsDefault = in.readByte() != 0;
        PhoneNo = in.readString();
        PostCode = in.readString();
        Province = in.readString();
        City = in.readString();
        Consignee = in.readString();
        District = in.readString();
        ShipAddress = in.readString();
        ProvinceModelId = in.readInt();
        CityModelId = in.readInt();
        RegionId = in.readInt();

    }


    /**
     * The Parcelable contract requires this static field; the system uses it to rebuild Address
     * objects and arrays from a Parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public boolean isNoAddress() {
        return noAddress;
    }

    public void setNoAddress(boolean noAddress) {
        this.noAddress = noAddress;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a 1 or 0 byte, and the Parcel constructor turns it back with !=
        // 0.
        dest.writeByte((byte) (noAddress ? 1 : 0));
        dest.writeInt(Id);
        dest.writeByte((byte) (IsDefault ? 1 : 0));
        dest.writeString(PhoneNo);
        dest.writeString(PostCode);
        dest.writeString(Province);
        dest.writeString(City);
        dest.writeString(Consignee);
        dest.writeString(District);
        dest.writeString(ShipAddress);
        dest.writeInt(ProvinceModelId);
        dest.writeInt(CityModelId);
        dest.writeInt(RegionId);


    }
}
