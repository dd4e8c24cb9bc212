/*
 * Plugs SimpleText items into ArticleViewProvider. It inflates the light plain-text layout as the
 * content view and binds the item's text into its single TextView.
 */
package cn.gardavan.memore.ui.collection_think.model;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.ui.main_think.adapter.ContentHolder;
import cn.gardavan.memore.ui.main_think.model.ArticleViewProvider;
import cn.gardavan.memore.ui.main_think.model.SimpleText;

/**
 * 简单纯文本内容provider
 */

public class SimpleTextLightViewProvider extends ArticleViewProvider<SimpleText, SimpleTextLightViewProvider.ViewHolder> {

    public SimpleTextLightViewProvider(boolean isLightFrame, OnItemClickListener listener) {
        super(isLightFrame, listener);
    }

    @Override
    protected ContentHolder onCreateContentViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the view correct layout params without
        // adding it to the parent yet.
        View contentView = inflater.inflate(R.layout.item_article_simple_text_light, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    protected void onBindContentViewHolder(@NonNull ViewHolder holder, @NonNull SimpleText content) {
        // Binding only copies the text, so a recycled holder shows the new item's text with no
        // stale state.
        holder.text.setText(content.text);
    }

    class ViewHolder extends ContentHolder {
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so binding does not repeat findViewById.
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
