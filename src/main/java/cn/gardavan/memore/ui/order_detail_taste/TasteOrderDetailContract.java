/*
 * Defines the view side that TasteOrderDetailPresenter works with: getOrderId supplies the order's
 * id.
 */
package cn.gardavan.memore.ui.order_detail_taste;

import cn.valrarix.lib.mvp.IContract;

public interface TasteOrderDetailContract {

    interface IExperienceOrderDetailView extends IContract.IView<TasteOrderDetailPresenter> {
        int getOrderId();
    }

}
