/*
 * Renders an OrderInfo summary as labelled lines: order time, payment type, goods amount, freight,
 * discount and amount paid. The order type given at construction decides whether the freight line
 * shows. Rows take no clicks.
 */
package cn.gardavan.memore.ui.order_detail.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.order_detail.model.OrderInfo;

public class OrderInfoViewProvider extends ItemViewProvider<OrderInfo, OrderInfoViewProvider.ViewHolder> {
    /**
     * Fixed for the life of the provider. A value of 1 hides freight on every row, and any other
     * value shows it.
     */
    private final int orderType;

    public OrderInfoViewProvider(int orderType) {
        this.orderType = orderType;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderInfo orderInfo) {
        // Each field is appended to a fixed label by concatenation, so a null field prints as
        // "null" and numbers appear unformatted.
        holder.createdTime.setText("下单时间：" + orderInfo.CreatedTime);
        holder.payType.setText("支付方式：" + orderInfo.PayTypeName);
        holder.commodityPrice.setText("商品金额：￥" + orderInfo.CommodityPrice);
        holder.freight.setVisibility(orderType == 1 ? View.GONE : View.VISIBLE);
        // The freight text is set even when the line is hidden. With type 1 it stays GONE and
        // takes no space.
        holder.freight.setText("运费：￥" + orderInfo.Freight);
        holder.discount.setText("优惠：￥" + orderInfo.discount);
        holder.orderPrice.setText("实付金额：￥" + orderInfo.OrderPrice);
    }

    /**
     * This holder is static because it needs no provider state and sets no click handlers.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView createdTime;
        TextView payType;
        TextView commodityPrice;
        TextView freight;
        TextView discount;
        TextView orderPrice;

        ViewHolder(View itemView) {
            super(itemView);
            createdTime = itemView.findViewById(R.id.created_time);
            payType = itemView.findViewById(R.id.pay_type);
            commodityPrice = itemView.findViewById(R.id.commodity_price);
            freight = itemView.findViewById(R.id.freight);
            discount = itemView.findViewById(R.id.discount);
            orderPrice = itemView.findViewById(R.id.order_price);
        }
    }
}
