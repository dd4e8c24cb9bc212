/*
 * Gives Dagger the registration view passed in at construction. providerView returns that same
 * instance, and a null view fails in RegisterModule_ProviderViewFactory.
 */
package cn.gardavan.memore.ui.register.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.register.RegisterContract;

import dagger.Provides;

@dagger.Module
public class RegisterModule {
    private RegisterContract.IRegisterView mView;

    public RegisterModule(RegisterContract.IRegisterView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public RegisterContract.IRegisterView providerView() {
        return mView;
    }
}
