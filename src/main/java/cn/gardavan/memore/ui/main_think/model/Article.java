/*
 * Holds one feed article as public fields, parcels them in a fixed order, and converts itself into
 * the text, image or video subtype that the list providers bind. convertedToSimple picks the
 * subtype from IArticleType, copies every field through the protected copy constructor, then fills
 * the subtype's own field from intro or Entity.
 */
package cn.gardavan.memore.ui.main_think.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 闪念模块文章
 */

public class Article implements Parcelable {
    public int Id;
    public int PageView;
    public String Title;
    public String CreatedTime;
    public String Cover;
    public int LikeCount;
    public boolean IsLike;
    public int CommentNum;
    public int ShareCount;
    public Publisher publisher;
    public String Content;
    public int IArticleType;
    public String intro;
    public String Entity;

    // 转换成简单普通类型
    public Article convertedToSimple() {
        Article article = null;
        // Type 1 gets intro as its text, type 2 gets Entity as its image URL, and any other value,
        // including 0, falls through to video with Entity as its URL.
        if (IArticleType == 1) {
            SimpleText simple = new SimpleText(this);
            simple.text = intro;
            article = simple;
        } else if (IArticleType == 2) {
            SimpleImage simple = new SimpleImage(this);
            simple.imageUrl = Entity;
            article = simple;
        } else {
            SimpleVideo simple = new SimpleVideo(this);
            simple.videoUrl = Entity;
            article = simple;
        }
        return article;
    }

    public Article() {
    }

    /** the simple types (SimpleText, SimpleImage, SimpleVideo) start as a copy of the article */
    protected Article(Article article) {
        Id = article.Id;
        PageView = article.PageView;
        Title = article.Title;
        CreatedTime = article.CreatedTime;
        Cover = article.Cover;
        LikeCount = article.LikeCount;
        IsLike = article.IsLike;
        CommentNum = article.CommentNum;
        ShareCount = article.ShareCount;
        // Only the reference is copied, so the copy and the source share one Publisher object.
        publisher = article.publisher;
        Content = article.Content;
        IArticleType = article.IArticleType;
        intro = article.intro;
        Entity = article.Entity;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; that order differs from the
     * declaration order, so a change must be made in both places.
     */
    protected Article(Parcel in) {
        Id = in.readInt();
        PageView = in.readInt();
        Title = in.readString();
        CreatedTime = in.readString();
        Cover = in.readString();
        LikeCount = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        IsLike = in.readByte() != 0;
        CommentNum = in.readInt();
        ShareCount = in.readInt();
        IArticleType = in.readInt();
        Content = in.readString();
        intro = in.readString();
        Entity = in.readString();
        // Publisher goes through Java serialization, which is why it must implement Serializable.
        publisher = (Publisher) in.readSerializable();
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(PageView);
        dest.writeString(Title);
        dest.writeString(CreatedTime);
        dest.writeString(Cover);
        dest.writeInt(LikeCount);
        dest.writeByte((byte) (IsLike ? 1 : 0));
        dest.writeInt(CommentNum);
        dest.writeInt(ShareCount);
        dest.writeInt(IArticleType);
        dest.writeString(Content);
        dest.writeString(intro);
        dest.writeString(Entity);
        dest.writeSerializable(publisher);
    }
}
