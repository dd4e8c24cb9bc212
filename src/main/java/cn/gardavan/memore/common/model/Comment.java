/*
 * Plain comment record with public fields, made Parcelable so it can be passed between Android
 * components. The parcel constructor reads in exactly the order writeToParcel writes: id,
 * NickName, HeadPic, Content, CreatedTime, then CommentCount.
 */
package cn.gardavan.memore.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评论
 */
public class Comment implements Parcelable {
    public int Id;
    public String NickName;
    public String HeadPic;
    public String Content;
    public String CreatedTime;
    public int CommentCount;

    public Comment() {
    }

    /**
     * Any change to a field's position or type must be made here and in writeToParcel together, or
     * every later field reads the wrong value.
     */
    protected Comment(Parcel in) {
        Id = in.readInt();
        NickName = in.readString();
        HeadPic = in.readString();
        Content = in.readString();
        CreatedTime = in.readString();
        CommentCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(NickName);
        dest.writeString(HeadPic);
        dest.writeString(Content);
        dest.writeString(CreatedTime);
        dest.writeInt(CommentCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
