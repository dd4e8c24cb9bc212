/*
 * Extends the base view contract with access to the swipe-refresh layout, so the presenter can
 * stop the spinner itself.
 */
package cn.gardavan.memore.ui.main_recommend;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.valrarix.lib.mvp.IContract;

public interface RecommendContract {

    interface IRecommendView extends IContract.IView<RecommendPresenter> {

        SwipeRefreshLayout getRefreshLayout();
    }
}
