package cn.gardavan.memore.ui.evaluate.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.evaluate.EvaluateContract;

import dagger.Provides;

@dagger.Module
public class EvaluateModule {
    private EvaluateContract.IEvaluateView mView;
    private int[] ids;

    /**
     * Called with no ids, the varargs parameter yields an empty array rather than null, which
     * passes the null check in the ids factory.
     */
    public EvaluateModule(EvaluateContract.IEvaluateView mView, int... ids) {
        this.mView = mView;
        this.ids = ids;
    }

    @ActivityScope
    @Provides
    public EvaluateContract.IEvaluateView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public int[] providerIds(){
        return ids;
    }
}
