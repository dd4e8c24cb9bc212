/*
 * Renders an ExperienceOrder as a list card: number, status name, cover, name, unit price, people
 * count, total price, an optional preparation note and two action buttons. Each order carries its
 * own status, so labels come from that row's OrderStatus. Every tap goes to one
 * OnItemClickListener method with the adapter position and a code that says which part was tapped.
 */
package cn.gardavan.memore.ui.order_experience.model;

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

import com.bumptech.glide.Glide;

import java.util.Locale;

public class ExperienceOrderViewProvider extends ItemViewProvider<ExperienceOrder, ExperienceOrderViewProvider.ViewHolder> {
    private OnItemClickListener listener;

    public ExperienceOrderViewProvider(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_experienceorder_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ExperienceOrder order) {
        holder.orderId.setText("订单号：" + order.OrderNo);
        holder.orderState.setText(order.OrderStatusName);
        Glide.with(holder.cover.getContext()).load(order.Cover).centerCrop().into(holder.cover);
        holder.name.setText(order.Name);
        holder.price.setText("￥" + order.Price);
        // With Locale.CHINA, a Count of 2 shows as "共2人".
        holder.count.setText(String.format(Locale.CHINA, "共%d人", order.Count));
        holder.totalPrice.setText("￥" + order.TotalPrice);
        // The note shows only when Preparations is non-null, and then it holds its Title. When it
        // is null the old text stays but the view is hidden.
        holder.prepare.setVisibility(order.Preparations == null ? View.GONE : View.VISIBLE);
        if (order.Preparations != null) {
            holder.prepare.setText(order.Preparations.Title);
        }
        holder.negative.setText(getNegativeText(order.OrderStatus));
        holder.positive.setText(getPositiveText(order.OrderStatus));
    }

    /**
     * Status 0 gives cancel order, 1 gives request refund, 2 and 3 give contact service, and any
     * other value gives delete order.
     */
    private String getNegativeText(int status) {
        switch (status) {
            case 0:
                return "取消订单";
            case 1:
                return "申请退款";
            case 2:
            case 3:
                return "联系客服";
            default:
                return "删除订单";
        }
    }

    /**
     * Status 0 gives pay, 2 gives view tickets, 3 gives evaluate now, and any other value, 1
     * included, gives contact service.
     */
    private String getPositiveText(int status) {
        switch (status) {
            case 0:
                return "支付";
            case 2:
                return "查看门票";
            case 3:
                return "立即评价";
            default:
                return "联系客服";
        }
    }

    /**
     * Non-static so the click lambdas reach the provider's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderId;
        TextView orderState;
        ImageView cover;
        TextView name;
        TextView price;
        TextView count;
        TextView totalPrice;
        TextView prepare;
        TextView negative;
        TextView positive;

        ViewHolder(View itemView) {
            super(itemView);
            orderId = itemView.findViewById(R.id.orderId);
            orderState = itemView.findViewById(R.id.order_state);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            count = itemView.findViewById(R.id.count);
            totalPrice = itemView.findViewById(R.id.total_price);
            prepare = itemView.findViewById(R.id.prepare);
            negative = itemView.findViewById(R.id.negative);
            positive = itemView.findViewById(R.id.positive);
            // Click codes are 0 for the row, -3 for the preparation note, -2 for the negative
            // button and -1 for the positive one. The listener gets no status, only the position.
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition(), 0));
            prepare.setOnClickListener(v -> listener.onItemClick(getAdapterPosition(), -3));
            negative.setOnClickListener(v -> listener.onItemClick(getAdapterPosition(), -2));
            positive.setOnClickListener(v -> listener.onItemClick(getAdapterPosition(), -1));
        }
    }
}
