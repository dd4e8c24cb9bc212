/*
 * Renders an order's action bar as two buttons and forwards their clicks to an
 * OnOrderButtonClickListener. The negative button shows only when the OrderAction has negative
 * text.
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
import cn.gardavan.memore.common.i.OnOrderButtonClickListener;
import cn.gardavan.memore.ui.order_detail.model.OrderAction;

public class OrderActionViewProvider extends ItemViewProvider<OrderAction, OrderActionViewProvider.ViewHolder> {
    private OnOrderButtonClickListener listener;

    public OrderActionViewProvider(OnOrderButtonClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_action, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderAction orderAction) {
        // Null negative text hides the button with GONE, so it takes no space. Any other text,
        // even an empty string, keeps it visible.
        holder.negative.setVisibility(orderAction.negativeButtonText == null ? View.GONE : View.VISIBLE);
        holder.negative.setText(orderAction.negativeButtonText);
        // The negative click passes -1 when the text equals "取消" exactly and -3 otherwise. Both
        // listeners are set again on every bind, so a recycled row reports the item it now shows.
        holder.negative.setOnClickListener(v -> listener.onNegativeClick("取消".equals(orderAction.negativeButtonText) ? -1 : -3));
        holder.positive.setText(orderAction.positiveButtonText);
        // The positive click passes whatever OrderAction.getAction returns when the tap happens.
        holder.positive.setOnClickListener(v -> listener.onPositiveClick(orderAction.getAction()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView negative;
        TextView positive;

        ViewHolder(View itemView) {
            super(itemView);
            negative = itemView.findViewById(R.id.negative);
            positive = itemView.findViewById(R.id.positive);
        }
    }
}
