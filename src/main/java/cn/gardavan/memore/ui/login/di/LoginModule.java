/*
 * Dagger module that hands the login view it was built with to the graph, once per activity scope,
 * for anything needing ILoginView.
 */
package cn.gardavan.memore.ui.login.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.login.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private LoginContract.ILoginView mView;

    public LoginModule(LoginContract.ILoginView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public LoginContract.ILoginView providerView() {
        return mView;
    }
}
