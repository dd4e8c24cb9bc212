/*
 * Renders PrepareStatus items in a multi-type RecyclerView list. Each row inflates
 * item_prepare_status and shows the item's Title and its CreatedTime.
 */
package cn.gardavan.memore.ui.prepare.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.order_detail_experience.model.PrepareStatus;

public class PrepareViewBinder extends ItemViewProvider<PrepareStatus, PrepareViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout parameters from the XML apply.
        View root = inflater.inflate(R.layout.item_prepare_status, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PrepareStatus item) {
        holder.title.setText(item.Title);
        holder.content.setText(item.CreatedTime);
    }

    /**
     * Looks up the two TextViews once per row, so that binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
        }
    }
}
