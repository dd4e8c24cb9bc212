/*
 * Article variant with added text; the base part is built from an existing Article.
 */
package cn.gardavan.memore.ui.main_think.model;

public class SimpleText extends Article {
    public String text;

    public SimpleText(Article article) {
        super(article);
    }
}
