/*
 * Names the order detail view role: a view bound to OrderDetailPresenter that adds no methods.
 */
package cn.gardavan.memore.ui.order_detail;

import cn.valrarix.lib.mvp.IContract;

public interface OrderDetailContract {

    interface IOrderDetailView extends IContract.IView<OrderDetailPresenter> {
    }
}
