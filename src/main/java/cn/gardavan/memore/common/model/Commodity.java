/*
 * Plain data holder for one product, with public fields filled directly. It holds nested lists of
 * labels, VR pictures and articles, plus linked comment, extra-info and designer objects.
 */
package cn.gardavan.memore.common.model;

import cn.gardavan.memore.ui.evaluate.model.Evaluate;
import cn.gardavan.memore.ui.main_think.model.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个的商品
 */
public class Commodity {

    public int Id;                          //商品ID
    public String Name;                     //商品名称
    public String Cover;                    //封面
    public boolean isLike;               //是否点赞
    public float Price;                         //商品单价
    public int CommentNum;            //评论数
    public String Content;                  //内容
    public ArrayList<Label> Labels;     //标签列表

    /**
     * Wraps a single label name, so Labels holds objects rather than bare strings.
     */
    public static class Label{
        public String Name;
    }
    public List<String> VrPictures;         //VR图片列表
    public Evaluate comment;                //商品评论-头评论
    public Other other;                     //其他-服务热线、客户服务、商品介绍、须知
    public List<Article> Article;           //文章
    public Designer Desginer;               //设计师

}
