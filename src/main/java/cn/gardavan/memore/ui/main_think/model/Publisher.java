package cn.gardavan.memore.ui.main_think.model;

/**
 * 闪念文章发布者
 */
public class Publisher {
    public int Id;
    public String NickName;
    public String UserIcon;
}
