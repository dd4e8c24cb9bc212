/*
 * Scroll listener that asks its LoadMoreListener for more data once a downward scroll shows the
 * list's last item.
 */
package cn.valrarix.lib.widget.recycler.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑动到最后一项时加载更多
 */
public class RecyclerListener extends RecyclerView.OnScrollListener {
    private final LoadMoreListener mListener;

    public RecyclerListener(LoadMoreListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Fires on every downward scroll event while the last adapter position is visible, so one
        // gesture can call onLoadMore several times; a GridLayoutManager also passes the check
        // because it is a LinearLayoutManager subclass.
        if (dy > 0 && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == manager.getItemCount() - 1) {
            mListener.onLoadMore();
        }
    }
}
