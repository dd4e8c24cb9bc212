/*
 * Carries the values a PayActivity is opened with: view, order number, total price and whether to
 * open the order list. Each is exposed as an activity-scoped binding.
 */
package cn.gardavan.memore.ui.pay.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.pay.PayContract;

import dagger.Provides;

@dagger.Module
public class PayModule {

    private PayContract.IPayView mView;
    private boolean isOpenOrderList;

    private String orderNo;
    private float totalPrice;


    public PayModule(PayContract.IPayView view
            , String orderNo
            , float totalPrice
            , boolean isOpenOrderList) {
        this.mView = view;
        this.orderNo = orderNo;
        this.totalPrice = totalPrice;
        this.isOpenOrderList = isOpenOrderList;
    }

    @ActivityScope
    @Provides
    public PayContract.IPayView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public String providerOrderNo() {
        return orderNo;
    }

    @ActivityScope
    @Provides
    public float providerTotalPrice() {
        return totalPrice;
    }

    @ActivityScope
    @Provides
    public boolean providerIsOpenOrderList() {
        return isOpenOrderList;
    }
}
