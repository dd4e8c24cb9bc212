/*
 * Common base for each content-area holder, so the article frame can nest any content type.
 */
package cn.gardavan.memore.ui.main_think.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 多样文章内容holder统一入口
 */

public class ContentHolder extends RecyclerView.ViewHolder {
    public ContentHolder(View itemView) {
        super(itemView);
    }
}
