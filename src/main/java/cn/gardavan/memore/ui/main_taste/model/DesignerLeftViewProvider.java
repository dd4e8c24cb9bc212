/*
 * Shows a Designer that has one featured commodity as a list row. The row holds the commodity's
 * cover, name and price, plus the designer's round avatar, name and follow state.
 * onCreateViewHolder inflates whatever getLayoutRes() returns, so a subclass can swap the layout
 * and still reuse the binding and click routing. Clicks are sorted by the tapped view and sent to
 * one of two listeners.
 */
package cn.gardavan.memore.ui.main_taste.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnDesignerClickListener;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Commodity;
import cn.gardavan.memore.common.model.Designer;

import com.bumptech.glide.Glide;

import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 只有一件商品的设计师, 商品在左
 */
public class DesignerLeftViewProvider extends ItemViewProvider<Designer, DesignerLeftViewProvider.ViewHolder> {
    /**
     * Receives whole-row clicks, each reported with code 0.
     */
    private OnItemClickListener itemListener;
    /**
     * Receives follow-button clicks, plus clicks on the avatar or the name.
     */
    private OnDesignerClickListener designerListener;

    public DesignerLeftViewProvider(@NonNull OnItemClickListener itemListener, @NonNull OnDesignerClickListener designerListener) {
        this.itemListener = itemListener;
        this.designerListener = designerListener;
    }

    /**
     * Subclasses override this to choose another layout. That layout must still contain every view
     * id the ViewHolder looks up.
     */
    protected int getLayoutRes() {
        return R.layout.item_designer_left;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(getLayoutRes(), parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Designer designer) {
        // Only the first commodity is shown. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        Commodity commodity = designer.Commodities.get(0);
        Glide.with(holder.cover.getContext()).load(commodity.Cover).centerCrop()
                .placeholder(R.mipmap.ic_default_port).into(holder.cover);
        holder.title.setText(commodity.Name);
        // Two decimals are always shown; for example, 12.5 becomes ￥12.50. Locale.CHINA keeps the
        // decimal separator a dot whatever the device locale.
        holder.price.setText(String.format(Locale.CHINA, "￥%.2f", commodity.Price));
        // The designer's avatar is cropped to a circle, and the icon placeholder shows while it
        // loads.
        Glide.with(holder.icon.getContext()).load(designer.Cover).placeholder(R.mipmap.ic_default_icon)
                .bitmapTransform(new CropCircleTransformation(holder.icon.getContext())).into(holder.icon);
        holder.name.setText(designer.Name);
        // The button text follows IsFocus: "已关注" when already followed, "关注" otherwise.
        holder.focus.setText(designer.IsFocus ? "已关注" : "关注");
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView cover;
        TextView title;
        TextView price;
        ImageView icon;
        TextView name;
        TextView focus;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            focus = itemView.findViewById(R.id.focus);
            // One handler serves all four clickable views, and onClick tells them apart by
            // reference.
            itemView.setOnClickListener(this);
            icon.setOnClickListener(this);
            name.setOnClickListener(this);
            focus.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Anything that is neither the follow button nor the row itself, meaning the avatar or
            // the name, falls to the designer click in the last branch.
            if (v == focus) {
                designerListener.onFocusClick(getAdapterPosition());
            } else if (v == itemView) {
                itemListener.onItemClick(getAdapterPosition(), 0);
            } else {
                designerListener.onDesignerClick(getAdapterPosition());
            }
        }
    }
}
