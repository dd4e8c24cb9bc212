/*
 * Callback with no arguments, fired when a list should fetch more.
 */
package cn.valrarix.lib.widget.recycler.listener;

public interface LoadMoreListener {
    void onLoadMore();
}
