/*
 * Renders an OrderHeader as a single-title row in a multi-type RecyclerView list. It inflates
 * item_order_header for each holder and sets the title on each bind.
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
import cn.gardavan.memore.ui.order_detail.model.OrderHeader;

public class OrderHeaderViewProvider
        extends
        ItemViewProvider<OrderHeader, OrderHeaderViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderHeader orderHeader) {
        // Overwrites the recycled holder's text on every bind, so a row never shows an earlier
        // header's title.
        holder.title.setText(orderHeader.getTitle());
    }

    /**
     * Static, so holders keep no reference to the provider; the title view is resolved once, when
     * the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
