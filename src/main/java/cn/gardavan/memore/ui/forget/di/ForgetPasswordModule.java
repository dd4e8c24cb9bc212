/*
 * Supplies the forget-password view to Dagger by returning the object passed to the constructor,
 * unchanged, from providerView.
 */
package cn.gardavan.memore.ui.forget.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.forget.ForgetPasswordContract;

import dagger.Provides;

@dagger.Module
public class ForgetPasswordModule {

    private ForgetPasswordContract.IForgetPasswordView mView;

    public ForgetPasswordModule(ForgetPasswordContract.IForgetPasswordView view){
        this.mView = view;

    }

    @Provides
    @ActivityScope
    public ForgetPasswordContract.IForgetPasswordView providerView(){
        // Being @ActivityScope, the result is memoised by the component, so one view instance
        // serves the whole scope.
        return mView;
    }
}
