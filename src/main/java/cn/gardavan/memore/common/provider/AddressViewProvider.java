/*
 * Binds Address items to rows of a multi-type RecyclerView list. onCreateViewHolder inflates
 * item_address, and the ViewHolder looks up its views once. onBindViewHolder then shows either the
 * filled receiver block or the empty-receiver view, depending on isNoAddress. Row clicks go to the
 * listener passed to the constructor.
 */
package cn.gardavan.memore.common.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Address;

import java.util.Locale;

/**
 * 地址的view装载器
 */
public class AddressViewProvider extends ItemViewProvider<Address, AddressViewProvider.ViewHolder> {

    private OnItemClickListener listener;

    /**
     * The listener is required because every row click calls it; a null here would throw on the
     * first click.
     */
    public AddressViewProvider(@NonNull OnItemClickListener l) {
        this.listener = l;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_address, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Address address) {
        // Each branch sets both visibilities because holders are recycled, and a row reused from
        // the other state would otherwise keep stale visibility.
        if (!address.isNoAddress()) {
            holder.addressLayout.setVisibility(View.VISIBLE);
            holder.hasNotReceiver.setVisibility(View.GONE);
            holder.receiver_name.setText(address.Consignee);
            holder.receiver_phone.setText(address.PhoneNo);
            // Joins province, city and district with spaces, then appends the detail address with
            // no space. For example, A, B, C and 12 Road give "A B C12 Road". A null part prints
            // as "null".
            holder.address.setText(String.format(Locale.CHINA, "%s %s %s%s", address.Province, address.City, address.District, address.ShipAddress));
        } else {
            holder.addressLayout.setVisibility(View.GONE);
            holder.hasNotReceiver.setVisibility(View.VISIBLE);
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout addressLayout;
        private TextView receiver_name;
        private TextView receiver_phone;
        private TextView address;
        private TextView hasNotReceiver;

        ViewHolder(View itemView) {
            super(itemView);
            addressLayout = itemView.findViewById(R.id.hasReceiver);
            receiver_name = itemView.findViewById(R.id.receiver_name);
            receiver_phone = itemView.findViewById(R.id.receiver_phone);
            address = itemView.findViewById(R.id.address);
            hasNotReceiver = itemView.findViewById(R.id.hasNotReceiver);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the current adapter position, which is -1 (NO_POSITION) if the
                    // holder is not bound to a position, with a fixed 1 as the second argument.
                    listener.onItemClick(getAdapterPosition(), 1);
                }
            });
        }
    }
}
