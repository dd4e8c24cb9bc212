/*
 * Carries the BindTel view given at construction and exposes it to the graph under activity scope,
 * so one component hands out a single view instance.
 */
package cn.gardavan.memore.ui.bindtel.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.bindtel.BindTelContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BindTelModule {
    private BindTelContract.IBindTelView mView;
    public BindTelModule(BindTelContract.IBindTelView mView){
        this.mView = mView;
    }
    @ActivityScope
    @Provides
    public BindTelContract.IBindTelView providerView(){
        return mView;
    }
}
