/*
 * Puts the account screen's view into the object graph, so any request for IAccountView within the
 * activity scope gets the instance passed to the constructor.
 */
package cn.gardavan.memore.ui.account.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.account.AccountContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {
    private AccountContract.IAccountView mView;
    public AccountModule(AccountContract.IAccountView mView){
        this.mView = mView;
    }
    @ActivityScope
    @Provides
    public AccountContract.IAccountView providerView(){
        return mView;
    }
}
