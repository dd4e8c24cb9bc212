/*
 * Binds a Designer to the header row of a designer's page, built from item_designer_header. It
 * shows the Cover image cropped to a circle as the icon, the name, the Idea text, and a line
 * counting follows and commodities. The provider holds no state, and no tap handling is set up.
 */
package cn.gardavan.memore.ui.designer.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Designer;

import com.bumptech.glide.Glide;

import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 设计师主页的头部
 */
public class DesignerHeaderViewProvider extends ItemViewProvider<Designer, DesignerHeaderViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_designer_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Designer designer) {
        Context context = holder.icon.getContext();
        // The icon comes from designer.Cover, not a separate avatar field. It is clipped round by
        // CropCircleTransformation, with the default icon until it loads.
        Glide.with(context)
                .load(designer.Cover)
                .placeholder(R.mipmap.ic_default_icon)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(holder.icon);
        holder.name.setText(designer.Name);
        holder.idea.setText(designer.Idea);
        // The two counts go into one line, two spaces apart. For example, FocusNum 12 and
        // CommodityNum 3 produce "12关注  3商品".
        holder.info.setText(String.format(Locale.CHINA, "%d关注  %d商品", designer.FocusNum, designer.CommodityNum));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView idea;
        private TextView info;

        /**
         * Unlike the row providers, no click listener is attached, so the header ignores taps.
         */
        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            idea = itemView.findViewById(R.id.idea);
            info = itemView.findViewById(R.id.info);
        }
    }
}
