/*
 * Binds Commodity items to grid cells made from item_designer_commodity: a center-cropped cover
 * from Glide, the name, and the price formatted as money. Each cell created here reports taps to
 * the listener given at construction.
 */
package cn.gardavan.memore.ui.designer.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Commodity;

import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * 商品格子: 封面, 名称, 价格
 */
public class DesignerCommodityViewProvider extends ItemViewProvider<Commodity, DesignerCommodityViewProvider.ViewHolder> {

    /**
     * One listener serves every cell, and each cell passes its own adapter position.
     */
    private OnItemClickListener listener;

    public DesignerCommodityViewProvider(@NonNull OnItemClickListener l) {
        this.listener = l;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_designer_commodity, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Commodity commodity) {
        // centerCrop fills the cover view and trims the overflow, and the placeholder shows until
        // Cover loads.
        Glide.with(holder.cover.getContext())
                .load(commodity.Cover)
                .centerCrop()
                .placeholder(R.mipmap.ic_default_port)
                .into(holder.cover);
        holder.name.setText(commodity.Name);
        // Two decimals are always shown after the yuan sign, so a Price of 12.5 becomes "￥12.50"
        // and 3 becomes "￥3.00".
        holder.price.setText(String.format(Locale.CHINA, "￥%.2f", commodity.Price));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView name;
        private TextView price;

        /**
         * The click listener is attached once here rather than on each bind, so a recycled holder
         * keeps it, and the position is read when the click happens.
         */
        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Commodity clicks always pass 0 as the second argument, along with the cell's
                    // adapter position.
                    listener.onItemClick(getAdapterPosition(), 0);
                }
            });
        }
    }
}
