/*
 * Supplies the row view for an _OrderItemHeader item in a multitype recycler list.
 * onCreateViewHolder inflates the item___order_item_header layout into a bare holder.
 * onBindViewHolder is empty because the item carries no data, so every header row shows the layout
 * unchanged.
 */
package cn.gardavan.memore.ui.order_detail_experience.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;

public class _OrderItemHeaderViewBinder extends ItemViewProvider<_OrderItemHeader, _OrderItemHeaderViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches rows itself; parent is passed
        // only so the layout params resolve.
        final View root = inflater.inflate(R.layout.item___order_item_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull _OrderItemHeader _OrderItemHeader) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
