/*
 * Renders an Express item as a row that shows its tracking number. A tap anywhere on the row calls
 * the order action listener's onExpressClick and passes no item data.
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
import cn.gardavan.memore.ui.order_detail.model.Express;
import cn.gardavan.memore.ui.order_list.OnOrderActionClickListener;

public class ExpressViewProvider extends ItemViewProvider<Express, ExpressViewProvider.ViewHolder> {
    private OnOrderActionClickListener listener;

    public ExpressViewProvider(OnOrderActionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_express, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Express express) {
        // String concatenation puts the number after a fixed label, so 12345 appears as
        // "运单号：12345" and a null number shows as the text "null".
        holder.trackNumber.setText("运单号：" + express.getTrackNumber());
    }

    /**
     * This class is non-static so the click lambda can reach the provider's listener field, which
     * it reads at tap time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView trackNumber;

        ViewHolder(View itemView) {
            super(itemView);
            trackNumber = itemView.findViewById(R.id.track_number);
            itemView.setOnClickListener(v -> listener.onExpressClick());
        }
    }
}
