/*
 * Renders one ShopcartCommodity of an order as a row with cover, name, price and ordered count,
 * plus an evaluate button. The button's visibility follows a flag shared by the whole provider.
 * Taps on the row and on the button report the holder's adapter position to an
 * OnOrderItemClickListener, not the item itself.
 */
package cn.gardavan.memore.ui.order_detail.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnOrderItemClickListener;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import com.bumptech.glide.Glide;

public class OrderCommodityViewProvider extends ItemViewProvider<ShopcartCommodity, OrderCommodityViewProvider.ViewHolder> {
    private OnOrderItemClickListener listener;
    /**
     * One flag covers every row this provider binds. It starts as false, so the evaluate button
     * stays hidden until setShowAction(true) is called.
     */
    private boolean isShowAction;

    public OrderCommodityViewProvider(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Visibility is applied in onBindViewHolder, so a change here reaches only rows that are bound
     * afterwards. Rows already on screen keep their old state.
     */
    public void setShowAction(boolean showAction) {
        isShowAction = showAction;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_commodity, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopcartCommodity commodity) {
        Glide.with(holder.cover.getContext()).load(commodity.Cover).centerCrop().into(holder.cover);
        holder.name.setText(commodity.Name);
        // Price and count are appended after the currency sign and the multiplication sign exactly
        // as held, with no number formatting.
        holder.price.setText("￥" + commodity.Price);
        holder.count.setText("×" + commodity.OrderCount);
        holder.evaluate.setVisibility(isShowAction ? View.VISIBLE : View.GONE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView price;
        TextView count;
        TextView evaluate;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            count = itemView.findViewById(R.id.count);
            evaluate = itemView.findViewById(R.id.evaluate);
            // getAdapterPosition is read when the tap happens, so it follows later moves of the
            // row. It can be RecyclerView.NO_POSITION while the row is being removed.
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            evaluate.setOnClickListener(v -> listener.onEvaluateClick(getAdapterPosition()));
        }
    }
}
