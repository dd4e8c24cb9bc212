/*
 * Renders a Contact as a two-line row in the order contact layout that MemberViewBinder also uses.
 * The title is the labelled contact name and the content is the phone number.
 */
package cn.gardavan.memore.ui.order_detail_experience.model;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;

public class ContactViewBinder extends ItemViewProvider<Contact, ContactViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_contact, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Contact item) {
        // Concatenation turns a null name into the text "null". The phone number is set bare, so a
        // null number gives an empty line.
        holder.title.setText("联系人：" + item.name);
        holder.content.setText(item.phoneNumber);
    }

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
