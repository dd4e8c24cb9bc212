/*
 * Holds the push-evaluate view and an id array given at construction, and exposes both as
 * activity-scoped bindings for PushEvaluateComponent.
 */
package cn.gardavan.memore.ui.evaluate.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.evaluate.PushEvaluateContract;

import dagger.Provides;

@dagger.Module
public class PushEvaluateModule {
    private PushEvaluateContract.IPushEvaluateView mView;
    private int[] ids;

    /**
     * Passing no ids yields an empty array, not null, so the null check in
     * PushEvaluateModule_ProviderIdsFactory still passes.
     */
    public PushEvaluateModule(PushEvaluateContract.IPushEvaluateView mView, int... ids) {
        this.mView = mView;
        this.ids = ids;
    }

    @ActivityScope
    @Provides
    public PushEvaluateContract.IPushEvaluateView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public int[] providerIds(){
        return ids;
    }
}
