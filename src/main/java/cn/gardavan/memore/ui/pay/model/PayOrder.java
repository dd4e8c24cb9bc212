/*
 * Holds one payment order and lets Android pass it between components as a Parcelable. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them. Reordering one
 * side without the other would shift every later field into the wrong slot.
 */
package cn.gardavan.memore.ui.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayOrder implements Parcelable {
    public int Id;
    public int Type;
    public String OrderNo;
    public List<String> Name;
    public String OrderTime;
    public int Count;
    public float Amount;

    public PayOrder() {
    }

    protected PayOrder(Parcel in) {
        Id = in.readInt();
        Type = in.readInt();
        OrderNo = in.readString();
        // Name is written with writeStringList, so the list comes back as a new ArrayList with its
        // elements in order.
        Name = in.createStringArrayList();
        OrderTime = in.readString();
        Count = in.readInt();
        Amount = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(Type);
        dest.writeString(OrderNo);
        dest.writeStringList(Name);
        dest.writeString(OrderTime);
        dest.writeInt(Count);
        dest.writeFloat(Amount);
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Creator<PayOrder> CREATOR = new Creator<PayOrder>() {
        @Override
        public PayOrder createFromParcel(Parcel in) {
            return new PayOrder(in);
        }

        @Override
        public PayOrder[] newArray(int size) {
            return new PayOrder[size];
        }
    };
}
