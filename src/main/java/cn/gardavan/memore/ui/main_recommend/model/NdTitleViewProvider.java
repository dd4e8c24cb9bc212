/*
 * Renders each NdTitle row in a multi-type list by inflating item_nd_title and copying the title
 * text into its title2nd view.
 */
package cn.gardavan.memore.ui.main_recommend.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;

public class NdTitleViewProvider extends ItemViewProvider<NdTitle, NdTitleViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_nd_title, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NdTitle ndTitle) {
        // Binding sets only the text, so a reused holder shows whatever title it is bound with,
        // including null.
        holder.title2nd.setText(ndTitle.getTitle());
    }

    /**
     * Looks the TextView up once per holder, so binds avoid a findViewById call each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title2nd;

        ViewHolder(View itemView) {
            super(itemView);
            title2nd = itemView.findViewById(R.id.title2nd);
        }
    }
}
