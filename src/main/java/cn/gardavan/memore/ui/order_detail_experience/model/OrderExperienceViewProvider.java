/*
 * Renders an ExperienceOrder.ActivityBean as a full order card: number, status text, cover, name,
 * price, people count, an optional note and two action buttons. An order status and an optional
 * return record are set on the provider and shared by every row. Together they choose the status
 * text, the note, the button labels and which listener method each tap calls, passing the adapter
 * position.
 */
package cn.gardavan.memore.ui.order_detail_experience.model;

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
import cn.gardavan.memore.utils.StatusUtils;

import com.bumptech.glide.Glide;

import java.util.Locale;

public class OrderExperienceViewProvider extends ItemViewProvider<ExperienceOrder.ActivityBean, OrderExperienceViewProvider.ViewHolder> {
    private OnOrderItemClickListener listener;
    /**
     * The status is 0 until setStatus is called. It is read when binding and again when a tap
     * happens, so changing it after a bind changes what a tap does before the labels are redrawn.
     */
    private int status;
    /**
     * When this is null the status text comes from the order status. Otherwise it comes from the
     * record's own Status.
     */
    private ExperienceOrder.ReturnDataBean returnData;

    public OrderExperienceViewProvider(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReturnData(ExperienceOrder.ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_experienceorder_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ExperienceOrder.ActivityBean activity) {
        holder.orderId.setText("订单号：" + activity.OrderNo);
        // A return record overrides the order status. For example, status 2 with returnData.Status
        // -1 shows the child status text for -1.
        holder.orderState.setText(returnData == null ? StatusUtils.getExOrderStatusName(status)
                : StatusUtils.getOrderChildStatusText(returnData.Status));
        Glide.with(holder.cover.getContext()).load(activity.Cover).centerCrop().into(holder.cover);
        holder.name.setText(activity.Name);
        holder.price.setText("￥" + activity.Price);
        holder.count.setText(String.format(Locale.CHINA, "共%d人", activity.PeopleCount));
        // The note shows only when a return record exists and its Status is -1, and then it holds
        // FailedInfo. With no record the text is cleared and the view hidden.
        holder.prepare.setVisibility(returnData != null && returnData.Status == -1 ? View.VISIBLE : View.GONE);
        holder.prepare.setText(returnData == null ? null : returnData.FailedInfo);
        // Labels by status: 0 gives cancel order and pay, 1 gives request refund and contact
        // service, 2 gives contact service and view tickets, 3 gives contact service and evaluate
        // now. Any other value gives delete order and contact service.
        switch (status) {
            case 0:
                holder.negative.setText("取消订单");
                holder.positive.setText("支付");
                break;
            case 1:
                holder.negative.setText("申请退款");
                holder.positive.setText("联系客服");
                break;
            case 2:
                holder.negative.setText("联系客服");
                holder.positive.setText("查看门票");
                break;
            case 3:
                holder.negative.setText("联系客服");
                holder.positive.setText("立即评价");
                break;
            default:
                holder.negative.setText("删除订单");
                holder.positive.setText("联系客服");
                break;
        }
    }

    /**
     * For a negative tap, status 1 calls onRefundClick(true, position), 2 and 3 call contractUs,
     * and any other status calls onDeleteClick.
     */
    private void onNegativeClick(int position) {
        switch (status) {
            case 1:
                listener.onRefundClick(true, position);
                break;
            case 2:
            case 3:
                listener.contractUs(position);
                break;
            default:
                listener.onDeleteClick(position);
                break;
        }
    }

    /**
     * For a positive tap, status 0 calls onPayClick, 2 calls onTicketClick, 3 calls
     * onEvaluateClick, and any other status calls contractUs.
     */
    private void onPositiveClick(int position) {
        switch (status) {
            case 0:
                listener.onPayClick(position);
                break;
            case 2:
                listener.onTicketClick(position);
                break;
            case 3:
                listener.onEvaluateClick(position);
                break;
            default:
                listener.contractUs(position);
                break;
        }
    }

    /**
     * Non-static so the click lambdas reach the listener and the status-based handlers.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderId;
        TextView orderState;
        ImageView cover;
        TextView name;
        TextView price;
        TextView count;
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
            prepare = itemView.findViewById(R.id.prepare);
            negative = itemView.findViewById(R.id.negative);
            positive = itemView.findViewById(R.id.positive);
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            negative.setOnClickListener(v -> onNegativeClick(getAdapterPosition()));
            positive.setOnClickListener(v -> onPositiveClick(getAdapterPosition()));
        }
    }
}
