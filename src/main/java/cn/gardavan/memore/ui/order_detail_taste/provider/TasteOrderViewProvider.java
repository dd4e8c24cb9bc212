/*
 * Renders a TasteOrderDetail as one list row. onCreateViewHolder inflates the row, and ViewHolder
 * binds its views and reports taps on the whole row to the listener. onBindViewHolder fills in the
 * text, cover image, freight label and return state, then rebuilds the action buttons from
 * OrderStatus and ReturnData. Each button's click calls one OnOrderActionClickListener method with
 * fields of the order bound at that moment. The single listener given at construction serves every
 * row.
 */
package cn.gardavan.memore.ui.order_detail_taste.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valrarix.lib.utils.StringUtil;
import cn.valrarix.lib.utils.UIUtil;
import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.order_detail_taste.model.TasteOrderDetail;
import cn.gardavan.memore.ui.order_list.OnOrderActionClickListener;
import cn.gardavan.memore.utils.StatusUtils;

import com.bumptech.glide.Glide;

import java.util.Locale;

public class TasteOrderViewProvider extends ItemViewProvider<TasteOrderDetail, TasteOrderViewProvider.ViewHolder> {
    /**
     * Shared by every row and every action button; the ViewHolder reaches it through the enclosing
     * instance.
     */
    private OnOrderActionClickListener listener;

    public TasteOrderViewProvider(@NonNull OnOrderActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_tasteorder_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TasteOrderDetail order) {
        holder.orderId.setText("订单号："+(order.OrderNo));
        // The count is shown twice, e.g. an OrderCount of 2 gives "×2" here and "共2件" below.
        holder.goodsNumber.setText("×"+order.Commodity.OrderCount);
        holder.goodsCount.setText(String.format(Locale.CHINA,"共%d件", order.Commodity.OrderCount));
        holder.orderState.setText(StatusUtils.getOrderStatusName(order.OrderStatus));

        // With no cover, Glide.clear cancels any pending load left from the row's previous order.
        // Otherwise that load could finish later and replace the placeholder.
        if (!StringUtil.isEmpty(order.Commodity.Cover)) {
            Context context = holder.cover.getContext();
            Glide.with(context).load(order.Commodity.Cover)
                    .asBitmap().centerCrop()
                    // 占位图
                    .placeholder(R.mipmap.ic_default_port)
                    .into(holder.cover);
        } else {
            Glide.clear(holder.cover);
            holder.cover.setImageResource(R.mipmap.ic_default_port);
        }
        holder.goodsName.setText(order.Commodity.Name);
        // A double is concatenated directly, so 12.5 shows as "￥12.5" and 12 as "￥12.0".
        holder.priceText.setText("￥"+order.Commodity.Price);

        holder.totalPrice.setText("￥"+order.detail.OrderPrice);

        // Rows are recycled, so the old buttons must be removed first; without this, buttons from
        // earlier orders would pile up.
        holder.actionLayout.removeAllViews();
        String feight;
        // 0 means free shipping and -1 means pay on delivery. Any other amount is rounded to a
        // whole number, e.g. 8.6 becomes "￥9".
        if (order.detail.Freight == 0) {
            feight = "包邮";
        } else if ( order.detail.Freight == -1) {
            feight = "到付";
        } else {
            feight = String.format(Locale.CHINA, "￥%.0f", order.detail.Freight);
        }
        holder.yunfei.setText(String.format(Locale.CHINA,"(运费：%s)", feight));
        addActionButtonsToLayout(holder,order);

        // Every branch sets all three views' visibility, so a recycled row never keeps the return
        // state of a previous order.
        if (order.ReturnData != null) {
            holder.childState.setVisibility(View.VISIBLE);
            holder.childState.setText(StatusUtils.getOrderChildStatusText(order.ReturnData.Status));
            if (order.ReturnData.Status == -1) {
                holder.eventTitle.setVisibility(View.VISIBLE);
                holder.eventLine.setVisibility(View.VISIBLE);
                holder.eventTitle.setText(order.ReturnData.FailedInfo);
            } else {
                holder.eventTitle.setVisibility(View.GONE);
                holder.eventLine.setVisibility(View.GONE);
            }
        } else {
            holder.childState.setVisibility(View.GONE);
            holder.eventTitle.setVisibility(View.GONE);
            holder.eventLine.setVisibility(View.GONE);
        }
    }

    /**
     * Buttons are appended left to right in call order, e.g. status 1 gives refund, contact and
     * remind. The waybill check runs even when OrderStatus matches no case.
     */
    private void addActionButtonsToLayout(ViewHolder holder,TasteOrderDetail order) {
        TableRow actionLayout = holder.actionLayout;
        switch (order.OrderStatus) {
            case -2:
                // The position is read at click time, not bind time, so it reflects later moves.
                // It can be RecyclerView.NO_POSITION if the row is being removed.
                addActionButton(actionLayout,false,"删除订单",v->listener.onDeleteClick(holder.getAdapterPosition(),order.OrderId));
                addActionButton(actionLayout,true,"联系客服",v->listener.contractUs(order.ServiceNumber));
                break;
            case 0:
                addActionButton(actionLayout,false,"取消订单",v->listener.onDeleteClick(holder.getAdapterPosition(), order.OrderId));
                addActionButton(actionLayout,true,"支付",v->listener.onPayClick(order.detail.OrderPrice, order.OrderNo));
                break;
            case 1:
                // The same onRefundClick call, with false, serves both this paid state and the
                // later return requests in statuses 3 and 4.
                addActionButton(actionLayout,false,"申请退款",v->listener.onRefundClick(false, order.OrderNo, order.detail.OrderPrice));
                addActionButton(actionLayout,true,"联系客服",v->listener.contractUs(order.ServiceNumber));
                addActionButton(actionLayout,true,"提醒发货",v->listener.mind(order.OrderId));
                break;
            case 2:
                addActionButton(actionLayout,true,"联系客服",v->listener.contractUs(order.ServiceNumber));
                addActionButton(actionLayout,true,"确认收货",v->listener.confirmRe(order.OrderNo));
                break;
            case 3:
                addActionButton(actionLayout,false,"申请退货",v->listener.onRefundClick(false, order.OrderNo, order.detail.OrderPrice));
                addActionButton(actionLayout,true,"联系客服",v->listener.contractUs(order.ServiceNumber));
                addActionButton(actionLayout,true,"立即评价",v->listener.onEvaluateClick(2, order.OrderId, order.Commodity.Id));

                break;
            case 4:
                addActionButton(actionLayout,false,"删除订单",v->listener.onDeleteClick(holder.getAdapterPosition(), order.OrderId));
                addActionButton(actionLayout,false,"申请退货",v->listener.onRefundClick(false, order.OrderNo, order.detail.OrderPrice));
                addActionButton(actionLayout,true,"联系客服",v->listener.contractUs(order.ServiceNumber));
                break;
            default:
                break;
        }
        // Added after the status buttons and independent of OrderStatus, so it appears whenever
        // the return record's Status is 3.
        if (order.ReturnData != null && order.ReturnData.Status == 3) {
            addActionButton(actionLayout,true,"运单填写",v->listener.inputCode(order.ReturnData.Id));
        }
    }

    /**
     * The listener parameter shadows the field, so the button gets the lambda passed in, not the
     * shared listener. isPositive picks the yellow background over the hint one.
     */
    private void addActionButton(TableRow actionLayout,boolean isPositive,String text, View.OnClickListener listener) {
        Context context = actionLayout.getContext();
        TextView bt = new TextView(context);
        int dp8 = UIUtil.dipToPx(context,8);
        TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the left margin is set, 16dp, which spaces each button from the one before it.
        params.setMargins(dp8*2,0,0,0);
        bt.setLayoutParams(params);
        bt.setBackgroundResource(isPositive ? R.drawable.sel_yellow_button_bg_c5 : R.drawable.sel_hint_button_bg_c5);
        bt.setGravity(Gravity.CENTER);
        bt.setMinWidth(UIUtil.dipToPx(context,64));
        bt.setPadding(dp8, dp8, dp8, dp8);
        bt.setText(text);
        bt.setTextColor(context.getResources().getColor(R.color.black_text));
        // The single-argument setTextSize interprets 12 as scaled pixels (sp).
        bt.setTextSize(12);
        bt.setOnClickListener(listener);
        actionLayout.addView(bt);
    }

    /**
     * Non-static, so the click handler can reach the provider's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderId)
        TextView orderId;
        @BindView(R.id.order_state)
        TextView orderState;
        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.priceText)
        TextView priceText;
        @BindView(R.id.goodsNumber)
        TextView goodsNumber;
        @BindView(R.id.one_goods_layout)
        TableRow oneGoodsLayout;
        @BindView(R.id.goods_count)
        TextView goodsCount;
        @BindView(R.id.yunfei)
        TextView yunfei;
        @BindView(R.id.total_price)
        TextView totalPrice;
        @BindView(R.id.child_state)
        TextView childState;
        @BindView(R.id.event_title)
        TextView eventTitle;
        @BindView(R.id.event_line)
        View eventLine;
        @BindView(R.id.actionLayout)
        TableRow actionLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Whole-row taps report the adapter position at click time, which can be NO_POSITION
            // during a removal.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

}
