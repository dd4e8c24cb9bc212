/*
 * Defines the order list screen's view type, bound to OrderListPresenter, with no methods of its
 * own.
 */
package cn.gardavan.memore.ui.order_list;

import cn.valrarix.lib.mvp.IContract;

public interface OrderListContract {

    interface IOrderListView extends IContract.IView<OrderListPresenter> {
    }
}
