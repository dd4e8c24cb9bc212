package cn.gardavan.memore.ui.main_think.adapter;

/**
 * 文章内容
 */

public class ArticleContent {

}
