/*
 * Defines the taste view contract, which adds access to its pull-to-refresh layout.
 */
package cn.gardavan.memore.ui.main_taste;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.valrarix.lib.mvp.IContract;

public interface TasteContract {
    interface ITasteView extends IContract.IView<TastePresenter>{

        SwipeRefreshLayout getRefresh();
    }
}
