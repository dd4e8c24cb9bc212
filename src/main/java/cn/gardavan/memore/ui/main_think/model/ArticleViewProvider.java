/*
 * Binds the common article frame and hands the inner content area to a subclass.
 * onCreateViewHolder inflates the light or regular frame, asks the subclass for a content holder
 * and nests it; onBindViewHolder first lets the subclass fill the content, then fills publisher,
 * title, date and counters. The Content and SubViewHolder type parameters let each subclass bind
 * its own article subtype and holder without casting.
 */
package cn.gardavan.memore.ui.main_think.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.ui.main_think.adapter.ContentHolder;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 文章内容泛型基类
 */

public abstract class ArticleViewProvider<Content extends Article, SubViewHolder extends ContentHolder>
        extends ItemViewProvider<Article, ArticleViewHolder> {

    private boolean isLightFrame;
    private OnItemClickListener listener;

    public ArticleViewProvider(boolean isLightFrame, OnItemClickListener listener) {
        this.isLightFrame = isLightFrame;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ArticleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(isLightFrame ? R.layout.item_article_frame_light : R.layout.item_article_frame, parent, false);
        ContentHolder subViewHolder = onCreateContentViewHolder(inflater, parent);
        return new ArticleViewHolder(root, subViewHolder, listener);
    }

    @Override
    protected void onBindViewHolder(@NonNull ArticleViewHolder holder, @NonNull Article article) {
        // These unchecked casts assume the item and nested holder match what this provider created
        // and was registered for; a mismatch surfaces as ClassCastException in the subclass's
        // bind.
        onBindContentViewHolder((SubViewHolder) holder.mContentHolder, (Content) article);
        Context context = holder.icon.getContext();
        // With no publisher, the icon and name are left as they were.
        if (article.publisher != null) {
            Glide.with(context)
                    .load(article.publisher.UserIcon)
                    .placeholder(R.mipmap.ic_default_icon)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(holder.icon);
            holder.name.setText(article.publisher.NickName);
        }

        holder.title.setText(article.Title);
        // Each 'T' becomes a space, so a date-time using a T separator shows as date and time.
        holder.date.setText(article.CreatedTime.replace('T', ' '));
        // Counts go through String.valueOf because setText with an int would be read as a string
        // resource id.
        holder.comment.setText(String.valueOf(article.CommentNum));
        holder.share.setText(String.valueOf(article.ShareCount));
        holder.see.setText(String.valueOf(article.PageView));
    }

    protected abstract void onBindContentViewHolder(@NonNull SubViewHolder holder, @NonNull Content content);

    protected abstract ContentHolder onCreateContentViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);
}
