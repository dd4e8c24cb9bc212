/*
 * Defines the view side of the taste order screen, bound to TasteOrderPresenter, adding a switch
 * for load-more.
 */
package cn.gardavan.memore.ui.order_taste;

import cn.valrarix.lib.mvp.IContract;

public interface TasteOrderContract {

    interface ITasteOrderView extends IContract.IView<TasteOrderPresenter> {
        void loadEnable(boolean enable);
    }

}
