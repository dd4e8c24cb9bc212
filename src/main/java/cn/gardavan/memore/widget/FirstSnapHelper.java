/*
 * Aligns horizontal linear lists to the start edge instead of the centre: findSnapView picks the
 * first visible item, or the next one if less than half of the first remains, and
 * calculateDistanceToFinalSnap returns how far that item's start lies from the padded start. Other
 * managers get the parent's snap view.
 */
package cn.gardavan.memore.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表滑动停止时, 让第一个可见项对齐到起始边
 */
public class FirstSnapHelper extends LinearSnapHelper {
    /**
     * Created on first use from whichever layout manager is passed then, and reused afterwards.
     */
    private OrientationHelper mHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHelper(layoutManager);
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        // No snap when nothing is visible or the last item is fully shown, so the list can rest at
        // its end.
        if (first == RecyclerView.NO_POSITION || manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return null;
        }
        View view = manager.findViewByPosition(first);
        OrientationHelper helper = getHelper(layoutManager);
        // Example with no padding: a 200 px item ending at 120 is kept (120 >= 100) and scrolled
        // by -80; ending at 80 snaps to the next item.
        if (helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2) {
            return view;
        }
        return manager.findViewByPosition(first + 1);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (mHelper == null) {
            mHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHelper;
    }
}
