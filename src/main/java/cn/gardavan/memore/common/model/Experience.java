/*
 * Experience detail data with public fields filled directly. It holds scalar details such as
 * status, price, place and timing text, plus lists of cover images, expense items, related
 * articles and process steps.
 */
package cn.gardavan.memore.common.model;

import cn.gardavan.memore.ui.evaluate.model.Evaluate;
import cn.gardavan.memore.ui.experience.model.Flow;
import cn.gardavan.memore.ui.main_think.model.Article;

import java.util.ArrayList;

/**
 * 体验详情的实体类
 * <p>
 * Cover ：封面
 * Id：体验ID
 * Name:名称
 * Covers：封面图片组
 * IsLike：是否点赞
 * CommentNum：评论数
 * Articles：关联文章
 * ActivityProcess：体验的流程描述
 * Comments：体验的评论信息
 * </P>
 */
public class Experience {

    public int ActivityStatus;
    public boolean IsLike;
    public int CommentNum;
    public ArrayList<CoversBean> Covers;
    public Evaluate Comments;
    public int Id;
    public String Name;
    public String Cover;
    public float price;
    public ArrayList<ExperienceInclude> Expenses;
    public String Locale;
    public String Duration;
    public String BeginLocale;
    public String BeginMoment;
    public String Description;
    public String Intro;
    public String Suitable;
    public ArrayList<Article> Articles;
    public ArrayList<Flow> ActivityProcess;

    /**
     * One entry of Covers. It carries its own Id and an Activity_Id next to the image Src, and it
     * keeps its times as raw strings.
     */
    public static class CoversBean {
        public int Id;
        public int Activity_Id;
        public String Src;
        public int CoverType;
        public String CreatedTime;
        public boolean IsDeleted;
        public String Timestamp;
    }
}
