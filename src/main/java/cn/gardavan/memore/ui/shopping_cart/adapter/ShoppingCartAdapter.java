/*
 * Binds a list of cart entries to rows that switch between a display layout and an edit layout,
 * and tracks which entries the user has ticked. Each holder gets one click listener for its
 * checkbox, minus and plus buttons. That listener updates checkedItems or the entry's Count, then
 * reports the new selected total to the optional OnCheckListener; checkbox clicks also report
 * whether every row is ticked. checkedItems holds references to entries in dataList, and delete
 * removes those entries from both lists. allCheck, delete and changeState change shared state and
 * rebind every row.
 */
package cn.gardavan.memore.ui.shopping_cart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import cn.valrarix.lib.utils.StringUtil;
import cn.valrarix.lib.widget.recycler.BaseAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ShoppingCartAdapter extends BaseAdapter {
    /**
     * Chooses which of the two row layouts onBindHolder shows; it is changed only through
     * changeState.
     */
    private boolean isEditing;
    /**
     * Ticked entries, matched by reference because ShopcartCommodity does not override equals.
     * This list drives both the checkbox state on bind and getSelectTotalPrice.
     */
    private ArrayList<ShopcartCommodity> checkedItems;
    /**
     * Kept by reference, so delete shrinks the caller's own list.
     */
    ArrayList<ShopcartCommodity> dataList;
    /**
     * Optional; every place that notifies it checks for null first.
     */
    private OnCheckListener mOnCheckListener;

    public interface OnCheckListener {
        void onSelectGoodsTotalPrice(float totalPrice);

        void onAllCheck(boolean isAllCheck);
    }

    public ShoppingCartAdapter(Context context, ArrayList<ShopcartCommodity> dataList) {
        super(context, R.layout.layout_shoppingcart_item);
        this.dataList = dataList;
        checkedItems = new ArrayList<>();
    }

    @Override
    protected int getCount() {
        // A null list shows zero rows.
        return dataList == null ? 0 : dataList.size();
    }



    @Override
    protected void onBindHolder(final ViewHolder holder, int position) {
        CheckedTextView checkbox = holder.holderView(R.id.checkbox, CheckedTextView.class);
        ImageView cover = holder.holderView(R.id.cover, ImageView.class);
        TextView goodsName = holder.holderView(R.id.goodsName, TextView.class);
        TextView priceText = holder.holderView(R.id.priceText, TextView.class);
        TextView goodsNumber = holder.holderView(R.id.goodsNumber, TextView.class);  // 非编辑状态
        TableRow cartLayout = holder.holderView(R.id.cartLayout, TableRow.class);

        TextView goodsEditNumber = holder.holderView(R.id.goodsEditNumber, TextView.class);  // 编辑状态
        TableRow editLayout = holder.holderView(R.id.editLayout, TableRow.class);

        ShopcartCommodity goods = dataList.get(position);

        Glide.with(mContext).load(goods.Cover).centerCrop().into(cover);
        goodsName.setText(goods.Name);
        priceText.setText(StringUtil.format2RMB(goods.Price));
        goodsNumber.setText("×".concat(String.valueOf(goods.Count)));

        goodsEditNumber.setText(String.valueOf(goods.Count));

        // The tick is recomputed from checkedItems on every bind, so a recycled view does not
        // carry over another row's tick.
        checkbox.setChecked(checkedItems.contains(goods));
        if (isEditing) {
            cartLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
        } else {
            cartLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder newHolder(View view, int viewType) {
        // Listeners are attached once per holder rather than on each bind, so they look up the row
        // through getAdapterPosition when clicked instead of capturing a position.
        final ViewHolder holder = new ViewHolder(view, R.color.white);
        CheckedTextView checkbox = holder.holderView(R.id.checkbox, CheckedTextView.class);
        ImageView sub = holder.holderView(R.id.sub, ImageView.class);
        ImageView add = holder.holderView(R.id.add, ImageView.class);
        final TextView goodsEditNumber = holder.holderView(R.id.goodsEditNumber, TextView.class);  // 编辑状态

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.checkbox:
                        // The view's current state decides the direction of the toggle;
                        // checkedItems is kept in step with the view.
                        if (!((CheckedTextView) v).isChecked()) {
                            ((CheckedTextView) v).setChecked(true);
                            checkedItems.add(dataList.get(holder.getAdapterPosition()));
                        } else {
                            ((CheckedTextView) v).setChecked(false);
                            checkedItems.remove(dataList.get(holder.getAdapterPosition()));
                        }
                        // Rebinding the row makes the shown state come from checkedItems again.
                        notifyItemChanged(holder.getAdapterPosition());
                        if (mOnCheckListener != null) {
                            // For example, with 3 rows and 3 ticked this reports true; unticking
                            // one compares 3 with 2 and reports false.
                            mOnCheckListener.onAllCheck(dataList.size() == checkedItems.size());
                            mOnCheckListener.onSelectGoodsTotalPrice(getSelectTotalPrice());
                        }
                        break;
                    case R.id.sub:
                        // the count never goes below 1
                        Integer current = Integer.valueOf(goodsEditNumber.getText().toString());
                        goodsEditNumber.setText(current == 1 ? String.valueOf(1) : String.valueOf(--current));
                        // The entry is changed in place with no notifyItemChanged. The edit text
                        // already shows the new value, and the display-mode "×n" text picks it up
                        // on the next rebind.
                        dataList.get(holder.getAdapterPosition()).Count = current;
                        if (mOnCheckListener != null) {
                            // The total is reported even when this row is unticked; an unticked
                            // row adds nothing to it.
                            mOnCheckListener.onSelectGoodsTotalPrice(getSelectTotalPrice());
                        }
                        break;
                    case R.id.add:
                        current = Integer.valueOf(goodsEditNumber.getText().toString());
                        goodsEditNumber.setText(String.valueOf(++current));
                        dataList.get(holder.getAdapterPosition()).Count = current;
                        if (mOnCheckListener != null) {
                            mOnCheckListener.onSelectGoodsTotalPrice(getSelectTotalPrice());
                        }
                        break;
                }
            }
        };
        checkbox.setOnClickListener(onClickListener);
        sub.setOnClickListener(onClickListener);
        add.setOnClickListener(onClickListener);
        return holder;
    }

    public void allCheck(boolean isAllCheck) {
        // Clearing first means that ticking all cannot add an entry twice.
        checkedItems.clear();
        if (isAllCheck) {
            checkedItems.addAll(dataList);
        }
        // A full rebind refreshes every checkbox. No onAllCheck callback is sent here, because the
        // caller already chose the state.
        notifyDataSetChanged();
        if (mOnCheckListener != null) {
            mOnCheckListener.onSelectGoodsTotalPrice(getSelectTotalPrice());
        }
    }

    public void changeState(boolean isEditing) {
        this.isEditing = isEditing;
        notifyDataSetChanged();
    }

    public float getSelectTotalPrice() {
        float total = 0;
        for (ShopcartCommodity goods : checkedItems) {
            // For example, ticked entries at 12.5 × 2 and 3.0 × 1 give 28.0; with nothing ticked
            // the result is 0.
            total += goods.Price * goods.Count;  // 单品总价计算
        }
        return total;
    }

    public int getItemGoodsId(int position) {
        return dataList.get(position).CommodityId;
    }

    public void delete() {
        // Removes every ticked entry from the shared list, matched by reference.
        dataList.removeAll(checkedItems);
        checkedItems.clear();
        notifyDataSetChanged();
        if (mOnCheckListener != null) {
            // Nothing is ticked after a delete, so the total reported next is 0.
            mOnCheckListener.onAllCheck(false);
            mOnCheckListener.onSelectGoodsTotalPrice(getSelectTotalPrice());
        }
    }

    public void setCheckListener(OnCheckListener listener) {
        this.mOnCheckListener = listener;
    }

    public ArrayList<ShopcartCommodity> getCheckedItems() {
        // Returns the live list, so a caller's changes to it change the adapter's selection.
        return checkedItems;
    }

}
