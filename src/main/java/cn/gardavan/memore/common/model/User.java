/*
 * Public-field user record carrying an int id, the Token and eight profile strings, made
 * Parcelable so it can move between Android components. Serialization is purely positional: the id
 * first, then the nine strings in one fixed order shared by the parcel constructor and
 * writeToParcel.
 */
package cn.gardavan.memore.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录用户
 */
public class User implements Parcelable {
    public int Id;
    /**
     * 登录凭证
     */
    public String Token;
    public String NickName;
    public String HeadPic;
    public String PhoneNo;
    public String Sex;
    public String BirthDay;
    public String School;
    public String Education;
    public String Profession;

    public User() {
    }

    /**
     * Reads back in the same order writeToParcel writes. Adding or moving a field in only one of
     * the two places shifts every later value into the wrong field, for example the token into
     * NickName.
     */
    protected User(Parcel in) {
        Id = in.readInt();
        Token = in.readString();
        NickName = in.readString();
        HeadPic = in.readString();
        PhoneNo = in.readString();
        Sex = in.readString();
        BirthDay = in.readString();
        School = in.readString();
        Education = in.readString();
        Profession = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Token);
        dest.writeString(NickName);
        dest.writeString(HeadPic);
        dest.writeString(PhoneNo);
        dest.writeString(Sex);
        dest.writeString(BirthDay);
        dest.writeString(School);
        dest.writeString(Education);
        dest.writeString(Profession);
    }
}
