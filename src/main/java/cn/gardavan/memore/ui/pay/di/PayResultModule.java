/*
 * Holds the result view and the PayOrder that a PayResultActivity is opened with, and provides
 * both, activity-scoped, to PayResultComponent.
 */
package cn.gardavan.memore.ui.pay.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.pay.PayResultContract;
import cn.gardavan.memore.ui.pay.model.PayOrder;

import dagger.Provides;

@dagger.Module
public class PayResultModule {

    private PayResultContract.IPayResultView mView;
    private PayOrder mPayOrder;


    public PayResultModule(PayResultContract.IPayResultView view, PayOrder mPayOrder) {
        this.mView = view;
        this.mPayOrder = mPayOrder;
    }

    @ActivityScope
    @Provides
    public PayResultContract.IPayResultView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public PayOrder providerPayOrder() {
        // Returns the stored reference unchanged. A null order passes through here and is rejected
        // by the factory's null check.
        return mPayOrder;
    }
}
