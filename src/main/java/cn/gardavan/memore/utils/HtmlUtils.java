/*
 * Turns HTML into trimmed plain text through Android's Html parser, mapping null to an empty
 * string.
 */
package cn.gardavan.memore.utils;

import android.text.Html;

public class HtmlUtils {

    /**
     * html 转成纯文本
     */
    public static String htmlToText(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html).toString().trim();
    }
}
