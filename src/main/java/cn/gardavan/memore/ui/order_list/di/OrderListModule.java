/*
 * Supplies the order list view passed to its constructor to the graph; providerView returns that
 * same instance on every call.
 */
package cn.gardavan.memore.ui.order_list.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.order_list.OrderListContract;

import dagger.Provides;

@dagger.Module
public class OrderListModule {

    private OrderListContract.IOrderListView mView;

    public OrderListModule(OrderListContract.IOrderListView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    public OrderListContract.IOrderListView providerView() {
        return mView;
    }

}
