/*
 * Fills the video content area with the article's cover picture only, centre-cropped with a
 * placeholder while loading, and hides it when the article has no cover.
 */
package cn.gardavan.memore.ui.main_think.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.ui.main_think.adapter.ContentHolder;

import com.bumptech.glide.Glide;

/**
 * 文章封面简单视频
 */

public class SimpleVideoViewProvider extends ArticleViewProvider<SimpleVideo, SimpleVideoViewProvider.ViewHolder> {

    public SimpleVideoViewProvider(boolean isLightFrame, OnItemClickListener listener) {
        super(isLightFrame, listener);
    }

    @Override
    protected ContentHolder onCreateContentViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View contentView = inflater.inflate(R.layout.item_article_simple_video, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    protected void onBindContentViewHolder(@NonNull ViewHolder holder, @NonNull SimpleVideo content) {

        Context context = holder.cover.getContext();
        // A null or empty cover gives GONE; visibility is set in both branches so a recycled
        // holder does not keep the previous article's state.
        if (!TextUtils.isEmpty(content.Cover)) {
            Glide.with(context)
                    .load(content.Cover)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_default_port)
                    .into(holder.cover);
            holder.cover.setVisibility(View.VISIBLE);
        } else {
            holder.cover.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the single cover image view, found once in the inflated content layout.
     */
    class ViewHolder extends ContentHolder {

        ImageView cover;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
        }
    }
}
