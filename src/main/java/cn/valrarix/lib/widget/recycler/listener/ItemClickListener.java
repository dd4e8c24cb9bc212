/*
 * Callback for a tapped list row, given its view and position.
 */
package cn.valrarix.lib.widget.recycler.listener;

import android.view.View;

public interface ItemClickListener {
    void onRecyclerItemClick(View v, int position);
}
