/*
 * Public-field holder for one user review: author id, nickname, avatar, time text, body and
 * picture URLs.
 */
package cn.gardavan.memore.ui.evaluate.model;

import java.util.List;

public class Evaluate {
    public int Id;
    public int userid;
    public String CreatedTime;
    public String Content;
    public String NickName;
    public String Headpic;
    public List<String> Pictures;
}
