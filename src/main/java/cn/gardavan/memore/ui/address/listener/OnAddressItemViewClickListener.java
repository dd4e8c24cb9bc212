/*
 * Callbacks for an address list: set default, edit or delete the item at a position, or add a new
 * address.
 */
package cn.gardavan.memore.ui.address.listener;

public interface OnAddressItemViewClickListener {
    void onSetDefault(int position);

    void onEditing(int position);

    void onDelete(int position);

    void onAddAddress();
}
