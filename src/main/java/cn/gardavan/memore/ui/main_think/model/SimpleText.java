package cn.gardavan.memore.ui.main_think.model;

public class SimpleText extends Article {
    public String text;

    public SimpleText(Article article) {
        Id = article.Id;
        PageView = article.PageView;
        Title = article.Title;
        CreatedTime = article.CreatedTime;
        Cover = article.Cover;
        LikeCount = article.LikeCount;
        IsLike = article.IsLike;
        CommentNum = article.CommentNum;
        ShareCount = article.ShareCount;
        publisher = article.publisher;
        Content = article.Content;
        IArticleType = article.IArticleType;
        intro = article.intro;
        Entity = article.Entity;
    }
}
