/*
 * Holds one topic's fields as public members with no behaviour of its own.
 */
package cn.gardavan.memore.ui.main_think.model;

/**
 * 闪念模块话题
 */

public class Topic {
    public int Id;
    public String Cover;
    public String Content;
    public String CommentNum;
    public String CreatedTime;
    public String title;
    public int ViewCount;
}
