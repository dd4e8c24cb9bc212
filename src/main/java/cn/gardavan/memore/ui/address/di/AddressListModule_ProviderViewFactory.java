/*
 * Supplies the address-list view by calling AddressListModule.providerView on each get, and fails
 * with a NullPointerException if that method returns null.
 */
package cn.gardavan.memore.ui.address.di;

import cn.gardavan.memore.ui.address.AddressListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressListModule_ProviderViewFactory implements Factory<AddressListContract.IAddressListView> {
  private final AddressListModule module;

  public AddressListModule_ProviderViewFactory(AddressListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddressListContract.IAddressListView get() {
    // Turns a null view into an immediate failure here, so no null view is handed on to whatever
    // is built from it.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressListContract.IAddressListView> create(AddressListModule module) {
    return new AddressListModule_ProviderViewFactory(module);
  }
}
