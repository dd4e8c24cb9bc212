/*
 * Supplies the caller's view and order number to PrepareStatusComponent as activity-scoped
 * bindings.
 */
package cn.gardavan.memore.ui.prepare.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.prepare.PrepareStatusContract;

import dagger.Provides;

@dagger.Module
public class PrepareStatusModule {

    private PrepareStatusContract.IPrepareStatusView mView;

    private String orderNo;

    /**
     * Arguments are stored without checks; a null order number fails only later, when the
     * order-number factory's get rejects it.
     */
    public PrepareStatusModule(PrepareStatusContract.IPrepareStatusView view, String orderNo) {
        this.mView = view;
        this.orderNo = orderNo;
    }

    @Provides
    @ActivityScope
    public PrepareStatusContract.IPrepareStatusView providerView(){
        return mView;
    }

    @Provides
    @ActivityScope
    public String providerOrderNo(){
        return orderNo;
    }
}
