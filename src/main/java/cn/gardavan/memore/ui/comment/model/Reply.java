/*
 * Plain data record with public fields and no behaviour; every value is set and read directly.
 */
package cn.gardavan.memore.ui.comment.model;

/**
 * 评论对象
 */

public class Reply {
    public int Id;
    public int Parent;
    public String ParentName;
    public String NickName;
    public String Content;
    public String CreatedTime;
    public String HeadPic;
    public int CommentCount;
}
