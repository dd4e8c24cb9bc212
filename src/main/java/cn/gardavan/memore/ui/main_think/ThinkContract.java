/*
 * Declares the view contract for the think screen, which adds access to its pull-to-refresh
 * widget.
 */
package cn.gardavan.memore.ui.main_think;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.valrarix.lib.mvp.IContract;

public interface ThinkContract {
    interface IThinkView extends IContract.IView<ThinkPresenter> {
        SwipeRefreshLayout getRefresh();
    }
}
