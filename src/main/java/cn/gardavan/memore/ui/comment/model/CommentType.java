/*
 * Parcelable carrier for a comment target, holding a type code, a comment id, a target id and a
 * reply name, so it can be put in an Intent or Bundle and read back.
 */
package cn.gardavan.memore.ui.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用来区分 评论/回复/子回复
 */

public class CommentType implements Parcelable {
    public int type;
    public int commentId;
    public int targetId;
    public String replyName;

    public CommentType() {

    }

    /**
     * Leaves targetId at 0 and replyName null.
     */
    public CommentType(int type, int commentId) {
        this.type = type;
        this.commentId = commentId;
    }

    public CommentType(int type, int commentId, int targetId, String replyName) {
        this.type = type;
        this.commentId = commentId;
        this.targetId = targetId;
        this.replyName = replyName;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; reordering either side would
     * shift values into the wrong fields.
     */
    protected CommentType(Parcel in) {
        type = in.readInt();
        commentId = in.readInt();
        targetId = in.readInt();
        replyName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(commentId);
        dest.writeInt(targetId);
        dest.writeString(replyName);
    }

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<CommentType> CREATOR = new Creator<CommentType>() {
        @Override
        public CommentType createFromParcel(Parcel in) {
            return new CommentType(in);
        }

        @Override
        public CommentType[] newArray(int size) {
            return new CommentType[size];
        }
    };
}
