/*
 * Hands the view given at construction to Dagger as the fund screen's view.
 */
package cn.gardavan.memore.ui.fund.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.fund.FundContract;

import dagger.Provides;

/**
 * 我的基金界面的 View 注入
 * Dagger 2
 */
@dagger.Module
public class FundModule {
    private FundContract.IFundView mView;

    public FundModule(FundContract.IFundView view) {
        mView = view;
    }

    /**
     * Activity-scoped, so within one component the same view is provided every time.
     */
    @ActivityScope
    @Provides
    public FundContract.IFundView providerView() {
        return mView;
    }
}
