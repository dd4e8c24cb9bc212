/*
 * Fills the content area with a single text view holding the article's text, which
 * convertedToSimple takes from intro for type 1 articles.
 */
package cn.gardavan.memore.ui.main_think.model;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.ui.main_think.adapter.ContentHolder;

/**
 * 发布者留言
 */

public class SimpleTextViewProvider extends ArticleViewProvider<SimpleText, SimpleTextViewProvider.ViewHolder> {

    public SimpleTextViewProvider(boolean isLightFrame, OnItemClickListener listener) {
        super(isLightFrame, listener);
    }

    @Override
    protected ContentHolder onCreateContentViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View contentView = inflater.inflate(R.layout.item_article_simple_text, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    protected void onBindContentViewHolder(@NonNull ViewHolder holder, @NonNull SimpleText content) {
        // Only the text field is bound here; the frame's title and counters are set by the base
        // provider.
        holder.text.setText(content.text);
    }

    /**
     * Caches the text view found in the inflated content layout.
     */
    class ViewHolder extends ContentHolder {
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
