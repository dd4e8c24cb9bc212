/*
 * Keeps the one PayOrder supplied at injection so the result view can read it. The view, API and
 * cache services go straight to BasePresenter and are not touched here.
 */
package cn.gardavan.memore.ui.pay;

import cn.valrarix.lib.mvp.BasePresenter;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.pay.model.PayOrder;

import javax.inject.Inject;

public class PayResultPresenter extends BasePresenter<PayResultContract.IPayResultView, APIService, CacheService> {
    private final PayOrder payOrder;

    @Inject
    PayResultPresenter(PayResultContract.IPayResultView mView, APIService apiService, CacheService cacheService, PayOrder payOrder) {
        super(mView, apiService, cacheService);
        this.payOrder = payOrder;
    }


    public PayOrder getPayOrder() {
        return payOrder;
    }
}
