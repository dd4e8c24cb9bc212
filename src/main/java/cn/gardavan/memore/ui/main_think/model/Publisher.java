/*
 * Serializable record of an article's author, written into Article's parcel.
 */
package cn.gardavan.memore.ui.main_think.model;

import java.io.Serializable;

/**
 * 闪念文章发布者
 */
public class Publisher implements Serializable {
    public int Id;
    public String NickName;
    public String UserIcon;
}
