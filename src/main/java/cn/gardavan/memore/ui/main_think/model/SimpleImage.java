/*
 * Article variant with an added image URL; the base part is built from an existing Article.
 */
package cn.gardavan.memore.ui.main_think.model;

public class SimpleImage extends Article {
    public String imageUrl;

    public SimpleImage(Article article) {
        super(article);
    }
}
