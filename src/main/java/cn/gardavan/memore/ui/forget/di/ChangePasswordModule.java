/*
 * Supplies the change-password view to Dagger by returning the object passed to the constructor,
 * unchanged, from providerView.
 */
package cn.gardavan.memore.ui.forget.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.forget.ChangePasswordContract;

import dagger.Provides;

@dagger.Module
public class ChangePasswordModule {

    private ChangePasswordContract.IChangePasswordView mView;

    public ChangePasswordModule(ChangePasswordContract.IChangePasswordView view){
        this.mView = view;

    }

    @Provides
    @ActivityScope
    public ChangePasswordContract.IChangePasswordView providerView(){
        // The @ActivityScope on this method lets the component memoise the result, so one view
        // serves the whole scope.
        return mView;
    }
}
