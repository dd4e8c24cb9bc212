/*
 * Renders an address row in a multi-type RecyclerView list. onCreateViewHolder inflates
 * item_address once per holder, and onBindViewHolder fills that holder from a
 * TasteOrderDetail.AddressBean each time the row is bound.
 */
package cn.gardavan.memore.ui.order_detail.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.order_detail_taste.model.TasteOrderDetail;

public class AddressBeanViewProvider
        extends
        ItemViewProvider<TasteOrderDetail.AddressBean, AddressBeanViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_address, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
                                    @NonNull TasteOrderDetail.AddressBean addressBean) {
        // Every bind resets visibility because holders are recycled. The filled layout is shown,
        // the no-receiver placeholder is hidden, and the edit icon is made invisible, so it stays
        // hidden but keeps its space in the layout.
        holder.addressLayout.setVisibility(View.VISIBLE);
        holder.hasNotReceiver.setVisibility(View.GONE);
        // A null field leaves the TextView empty, because setText accepts a null CharSequence.
        holder.receiver_name.setText(addressBean.Consignee);
        holder.receiver_phone.setText(addressBean.PhoneNo);
        holder.address.setText(addressBean.AddressDetail);
        holder.ic_edit.setVisibility(View.INVISIBLE);


    }

    /**
     * Looks up the six views once, so binding makes no findViewById calls; an id missing from
     * item_address would leave its field null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout addressLayout;
        private TextView receiver_name;
        private TextView receiver_phone;
        private TextView address;
        private TextView hasNotReceiver;
        private ImageView ic_edit;


        ViewHolder(View itemView) {
            super(itemView);
            addressLayout = itemView.findViewById(R.id.hasReceiver);
            receiver_name = itemView.findViewById(R.id.receiver_name);
            receiver_phone = itemView.findViewById(R.id.receiver_phone);
            address = itemView.findViewById(R.id.address);
            hasNotReceiver = itemView.findViewById(R.id.hasNotReceiver);
            ic_edit = itemView.findViewById(R.id.ic_edit);
        }
    }
}
