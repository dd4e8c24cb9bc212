/*
 * Supplies a static placeholder row for Loading items in a multi-type list. The layout is inflated
 * once per holder, and binding reads nothing from the item.
 */
package cn.gardavan.memore.common.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Loading;

/**
 * 加载更多时的等待
 */
public class LoadingViewProvider extends ItemViewProvider<Loading, LoadingViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Loading loading) {

    }

    /**
     * Static because, unlike the other holders, it reads no field of its provider.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
