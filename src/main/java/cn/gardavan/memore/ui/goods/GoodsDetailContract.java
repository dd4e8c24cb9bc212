/*
 * Declares IGoodsDetailView, the calls a GoodsDetailPresenter can make on the goods detail view.
 * They switch between the loading, error and content layouts, fill the page from a Commodity, and
 * refresh the focus and like state.
 */
package cn.gardavan.memore.ui.goods;

import android.support.annotation.DrawableRes;
import android.widget.TextView;

import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.common.model.Commodity;

public interface GoodsDetailContract {
    interface IGoodsDetailView extends IContract.IView<GoodsDetailPresenter> {
        void showContentLayout();

        void showLoadingLayout();

        void showEmptyOrErrorLayout(@DrawableRes int icon, String message, String action, cn.gardavan.memore.common.model.Error.OnErrorRecallListener listener);

        void updateUi(Commodity commodity, boolean isFocus);

        /**
         * Returns the cart count view itself, so the caller writes the number into it directly.
         */
        TextView getNumberView();

        void updateFocus(boolean isFocus);

        void notifyLike(boolean like);
    }
}
