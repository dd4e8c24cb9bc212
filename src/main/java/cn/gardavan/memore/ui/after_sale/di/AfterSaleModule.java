/*
 * Supplies the after-sale view, the total price and the order number. Each is captured once in the
 * constructor and handed out unchanged by an activity-scoped provider method.
 */
package cn.gardavan.memore.ui.after_sale.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.after_sale.AfterSaleContract;

import dagger.Module;
import dagger.Provides;

@SuppressWarnings("all")
@Module
public class AfterSaleModule {

    private AfterSaleContract.IAfterSaleView mView;
    private final float totalPrice;
    private final String orderNo;

    /**
     * All three values are fixed here, so a different order or price needs a new module instance.
     */
    public AfterSaleModule(AfterSaleContract.IAfterSaleView mView, float totalPrice, String orderNo) {
        this.mView = mView;
        this.totalPrice = totalPrice;
        this.orderNo = orderNo;
    }

    @ActivityScope
    @Provides
    public AfterSaleContract.IAfterSaleView providerView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    public float providerTotalPrice() {
        return totalPrice;
    }

    @ActivityScope
    @Provides
    public String providerOrderNo() {
        return orderNo;
    }
}
