/*
 * RecyclerView adapter with one item layout and three display states. Status 1 shows getCount()
 * items, status 2 shows one empty view if one is set, and any other status shows nothing.
 * Subclasses supply the count, the holder and the binding, while this class chooses empty or item
 * views and attaches the click listener.
 */
package cn.valrarix.lib.widget.recycler;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valrarix.lib.widget.recycler.listener.ItemClickListener;

/**
 * 单一布局的列表适配器; 显示状态 1: 内容, 2: 空布局
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    /**
     * Negative, so it cannot collide with the item view type 0.
     */
    private static final int TYPE_EMPTY = -1;

    protected Context mContext;
    protected int mItemLayout;
    private View mEmptyLayout;
    private ItemClickListener mItemClickListener;
    /**
     * Defaults to 0, which shows no rows until changeDisplayStatus is called.
     */
    private int mDisplayStatus;
    /**
     * Only stored and returned here.
     */
    private boolean isLoad;

    public BaseAdapter(Context context, @LayoutRes int itemLayout) {
        mContext = context;
        mItemLayout = itemLayout;
    }

    protected abstract int getCount();

    protected abstract void onBindHolder(ViewHolder holder, int position);

    public abstract ViewHolder newHolder(View itemView, int itemViewType);

    /**
     * Only stores the status; RecyclerView shows the change after the caller notifies the adapter.
     */
    public void changeDisplayStatus(int status) {
        mDisplayStatus = status;
    }

    public void setEmptyLayout(View emptyLayout) {
        mEmptyLayout = emptyLayout;
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    private boolean isEmptyShown() {
        return mDisplayStatus == 2 && mEmptyLayout != null;
    }

    @Override
    public int getItemCount() {
        // Status 2 without an empty view falls through to 0 rows, since only status 1 uses
        // getCount().
        if (isEmptyShown()) {
            return 1;
        }
        return mDisplayStatus == 1 ? getCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The only view types are TYPE_EMPTY and 0, so newHolder always gets 0.
        return isEmptyShown() ? TYPE_EMPTY : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // Wraps the supplied empty view itself rather than inflating a new one.
            return new ViewHolder(mEmptyLayout);
        }
        return newHolder(LayoutInflater.from(mContext).inflate(mItemLayout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            return;
        }
        if (mItemClickListener != null) {
            // Reads getAdapterPosition() at click time, so the position stays current after
            // inserts or moves, and is NO_POSITION while the item is being removed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onRecyclerItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        onBindHolder(holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder cache of child views keyed by id, so findViewById runs once per id.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, @ColorRes int background) {
            super(itemView);
            itemView.setBackgroundResource(background);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V holderView(int id, Class<V> clazz) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            // The cast is unchecked, so a mismatched type throws ClassCastException where the
            // caller uses the result.
            return (V) view;
        }
    }
}
