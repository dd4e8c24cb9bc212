/*
 * Presenter for the order list screen. It adds nothing to BasePresenter and only passes the
 * injected view, API service and cache service on to it.
 */
package cn.gardavan.memore.ui.order_list;

import cn.valrarix.lib.mvp.BasePresenter;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter<OrderListContract.IOrderListView, APIService, CacheService> {

    @Inject
    OrderListPresenter(OrderListContract.IOrderListView mView, APIService mApiService,
                       CacheService mCacheService) {
        super(mView, mApiService, mCacheService);
    }


}
