/*
 * Renders an Order.ActivityBean as a row with cover, name, price, people count and a refund
 * button. The button shows only when the provider-wide flag is set. A row tap calls onItemClick
 * with the adapter position, and a refund tap calls onRefundClick with true and that position.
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
import cn.gardavan.memore.ui.order_detail.model.Order;

import com.bumptech.glide.Glide;

import java.util.Locale;

public class OrderExperienceViewProvider extends ItemViewProvider<Order.ActivityBean, OrderExperienceViewProvider.ViewHolder> {
    private OnOrderItemClickListener listener;
    /**
     * One flag for all rows, false by default. setShowAction affects only rows bound after the
     * call.
     */
    private boolean isShowAction;

    public OrderExperienceViewProvider(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowAction(boolean showAction) {
        isShowAction = showAction;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_experience, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Order.ActivityBean activity) {
        Glide.with(holder.cover.getContext()).load(activity.Cover).centerCrop().into(holder.cover);
        holder.name.setText(activity.Name);
        holder.price.setText("￥" + activity.Price);
        // Formats the count with the China locale and a person suffix, so a PeopleCount of 3 shows
        // as "3人". %d needs an integer type, or format throws while binding.
        holder.count.setText(String.format(Locale.CHINA, "%d人", activity.PeopleCount));
        holder.refund.setVisibility(isShowAction ? View.VISIBLE : View.GONE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView price;
        TextView count;
        TextView refund;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            count = itemView.findViewById(R.id.count);
            refund = itemView.findViewById(R.id.refund);
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            // The refund button has its own click listener, so it takes its own tap and the row's
            // listener does not also fire.
            refund.setOnClickListener(v -> listener.onRefundClick(true, getAdapterPosition()));
        }
    }
}
