/*
 * Article variant with an added video URL; the base part is built from an existing Article.
 */
package cn.gardavan.memore.ui.main_think.model;

public class SimpleVideo extends Article {
    public String videoUrl;

    public SimpleVideo(Article article) {
        super(article);
    }
}
