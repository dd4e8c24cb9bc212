/*
 * Binds a list of addresses into a RecyclerView and adds one footer row holding an add-address
 * button. getItemCount reports one more than the address count, and getItemViewType marks that
 * last position as type 1. onCreateViewHolder inflates either the item layout or the footer
 * layout, then newHolder attaches the click handlers. On an item row, clicks on set-default, edit
 * and delete pass the holder's adapter position to the listener, while the footer button calls
 * only onAddAddress.
 */
package cn.gardavan.memore.ui.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valrarix.lib.widget.recycler.BaseAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Address;
import cn.gardavan.memore.ui.address.listener.OnAddressItemViewClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class AddressListAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself, since the constructor assigns the reference without copying,
     * and getCount reads it on every call.
     */
    ArrayList<Address> dataList;
    private OnAddressItemViewClickListener listener;

    public AddressListAdapter(Context context, ArrayList<Address> list, OnAddressItemViewClickListener listener) {
        super(context, R.layout.layout_addresslist_item);
        this.dataList = list;
        this.listener = listener;
    }

    @Override
    protected int getCount() {
        // A null list counts as empty, which leaves only the footer row.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    protected void onBindHolder(ViewHolder holder, int position) {
        // Skips the footer position, whose button needs no data; with three addresses, positions 0
        // to 2 are bound and position 3 is left as it is.
        if (position != getCount()) {
            TextView name = holder.holderView(R.id.name, TextView.class);
            TextView phone = holder.holderView(R.id.phone, TextView.class);
            TextView address = holder.holderView(R.id.address, TextView.class);
            CheckedTextView setDefault = holder.holderView(R.id.set_default, CheckedTextView.class);

            Address addr = dataList.get(position);
            name.setText(addr.Consignee);
            phone.setText(addr.PhoneNo);
            // District and street address are joined without a space, so Province A, City B,
            // District C and ShipAddress D display as "A B CD".
            address.setText(String.format(Locale.CHINA, "%s %s %s%s", addr.Province, addr.City, addr.District, addr.ShipAddress));
            setDefault.setChecked(addr.IsDefault);
        }
    }

    @Override
    public ViewHolder newHolder(final View itemView, int itemViewType) {
        if (itemViewType == 0) {
            final ViewHolder holder = new ViewHolder(itemView);
            final ImageView edit = holder.holderView(R.id.edit, ImageView.class);
            final ImageView delete = holder.holderView(R.id.delete, ImageView.class);
            final CheckedTextView setDefault = holder.holderView(R.id.set_default, CheckedTextView.class);
            View.OnClickListener mListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than when the holder is created, so the reported
                    // index follows the row after inserts or removals.
                    int position = holder.getAdapterPosition();
                    switch (v.getId()) {
                        case R.id.set_default:
                            listener.onSetDefault(position);
                            break;
                        case R.id.edit:
                            listener.onEditing(position);
                            break;
                        case R.id.delete:
                            listener.onDelete(position);
                            break;
                    }
                }
            };
            setDefault.setOnClickListener(mListener);
            edit.setOnClickListener(mListener);
            delete.setOnClickListener(mListener);
            return holder;
        } else {
            ViewHolder holder = new ViewHolder(itemView);
            TextView button = holder.holderView(R.id.add_address, TextView.class);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddAddress();
                }
            });
            return holder;
        }
    }

    @Override
    public int getItemCount() {
        return getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three addresses, position 3 equals getCount and becomes the footer, and an empty
        // list makes position 0 the footer.
        return position == getCount() ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // 这里指定具体布局
                View item = LayoutInflater.from(mContext).inflate(mItemLayout, parent, false);
                return newHolder(item, 0);
            case 1:
                // 这里指定具体布局
                View footer = LayoutInflater.from(mContext).inflate(R.layout.layout_address_footer_button, parent, false);
                return newHolder(footer, 1);
        }
        return null;
    }

}
