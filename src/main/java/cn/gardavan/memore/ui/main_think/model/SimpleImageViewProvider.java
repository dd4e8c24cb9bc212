/*
 * Fills the image content area with up to two centre-cropped pictures: the article cover and the
 * image URL that convertedToSimple copies from Entity. Each picture is shown only when its URL is
 * non-empty, and hidden otherwise.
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
 * 文章封面简单图片
 */

public class SimpleImageViewProvider extends ArticleViewProvider<SimpleImage, SimpleImageViewProvider.ViewHolder> {

    public SimpleImageViewProvider(boolean isLightFrame, @NonNull OnItemClickListener listener) {
        super(isLightFrame, listener);
    }

    @Override
    protected ContentHolder onCreateContentViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View contentView = inflater.inflate(R.layout.item_article_simple_image, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    protected void onBindContentViewHolder(@NonNull ViewHolder holder, @NonNull SimpleImage content) {
        Context context = holder.image1.getContext();
        // isEmpty treats null as empty too; setting visibility in both branches resets a recycled
        // holder that last showed or hid this image.
        if (!TextUtils.isEmpty(content.Cover)) {
            Glide.with(context)
                    .load(content.Cover)
                    .asBitmap()
                    .placeholder(R.mipmap.ic_default_port)
                    .centerCrop()
                    .into(holder.image1);
            holder.image1.setVisibility(View.VISIBLE);
        } else {
            holder.image1.setVisibility(View.GONE);
        }

        // Same rule as the cover: for example, a null cover with a set imageUrl hides image1 and
        // shows only image2.
        if (!TextUtils.isEmpty(content.imageUrl)) {
            Glide.with(context)
                    .load(content.imageUrl)
                    .asBitmap()
                    .placeholder(R.mipmap.ic_default_port)
                    .centerCrop()
                    .into(holder.image2);
            holder.image2.setVisibility(View.VISIBLE);
        } else {
            holder.image2.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the two image views once, so binding does no view searches.
     */
    class ViewHolder extends ContentHolder {
        ImageView image1;
        ImageView image2;

        ViewHolder(View itemView) {
            super(itemView);
            image1 = itemView.findViewById(R.id.image1);
            image2 = itemView.findViewById(R.id.image2);
        }
    }
}
