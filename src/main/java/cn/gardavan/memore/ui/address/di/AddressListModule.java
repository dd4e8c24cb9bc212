/*
 * Holds the list view and a need-result flag given by the caller, and exposes both as
 * activity-scoped bindings for the address-list graph.
 */
package cn.gardavan.memore.ui.address.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.address.AddressListContract;

import dagger.Provides;

@dagger.Module
public class AddressListModule {
    /**
     * Provided as a plain boolean, it reaches AddressListPresenter through the component's
     * need-result provider.
     */
    private boolean isNeedResult;
    private AddressListContract.IAddressListView mView;

    public AddressListModule(AddressListContract.IAddressListView mView, boolean isNeedResult) {
        this.mView = mView;
        this.isNeedResult = isNeedResult;
    }

    @ActivityScope
    @Provides
    public AddressListContract.IAddressListView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public boolean providerNeedResult() {
        return isNeedResult;
    }
}
