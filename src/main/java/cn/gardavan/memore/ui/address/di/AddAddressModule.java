/*
 * Supplies the view passed to its constructor to the add-address graph, where providerView is
 * activity-scoped and so returns one shared instance per component.
 */
package cn.gardavan.memore.ui.address.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.address.AddAddressContract;

import dagger.Provides;

@dagger.Module
public class AddAddressModule {
    private AddAddressContract.IAddAddressView mView;

    public AddAddressModule(AddAddressContract.IAddAddressView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public AddAddressContract.IAddAddressView providerView() {
        return mView;
    }
}
