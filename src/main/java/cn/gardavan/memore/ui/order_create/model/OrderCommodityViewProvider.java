/*
 * Shows each cart commodity as an order line: cover, name, price formatted as RMB, and quantity.
 * Views are bound once per holder with ButterKnife, and onBindViewHolder refills them when a
 * holder is reused. No click handling is attached.
 */
package cn.gardavan.memore.ui.order_create.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valrarix.lib.utils.StringUtil;
import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import com.bumptech.glide.Glide;

public class OrderCommodityViewProvider extends ItemViewProvider<ShopcartCommodity, OrderCommodityViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_ordercommodity_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopcartCommodity commodity) {
        // asBitmap loads a still image, so an animated source shows its first frame. The small
        // placeholder shows until the image loads.
        Glide.with(holder.cover.getContext()).load(commodity.Cover)
                .asBitmap().centerCrop()
                .placeholder(R.mipmap.ic_default_small)
                .into(holder.cover);
        holder.goodsName.setText(commodity.Name);
        holder.priceText.setText(StringUtil.format2RMB(commodity.Price));
        // The quantity gets a multiplication-sign prefix; for example, Count 3 shows as "×3".
        holder.goodsNumber.setText("×".concat(String.valueOf(commodity.Count)));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.priceText)
        TextView priceText;
        @BindView(R.id.goodsNumber)
        TextView goodsNumber;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView, so the layout must contain all
            // four ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
