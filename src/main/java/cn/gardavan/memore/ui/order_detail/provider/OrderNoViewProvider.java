/*
 * Renders an OrderNo as a header row: the labelled order number, and the status name exactly as
 * getStatusName returns it. The provider has no listener and no state.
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
import cn.gardavan.memore.ui.order_detail.model.OrderNo;

public class OrderNoViewProvider extends ItemViewProvider<OrderNo, OrderNoViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_no, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderNo orderNo) {
        holder.orderNo.setText("订单号：" + orderNo.getOrderNo());
        // The status name is shown without a label, and a null name leaves the view empty.
        holder.status.setText(orderNo.getStatusName());
    }

    /**
     * Static because binding uses only the item and never provider fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderNo;
        TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            orderNo = itemView.findViewById(R.id.order_no);
            status = itemView.findViewById(R.id.order_state);
        }
    }
}
