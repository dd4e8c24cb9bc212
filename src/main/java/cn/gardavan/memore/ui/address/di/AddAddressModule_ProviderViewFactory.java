/*
 * Supplies the add-address view by calling AddAddressModule.providerView on each get, and throws a
 * NullPointerException with the message below if it returns null.
 */
package cn.gardavan.memore.ui.address.di;

import cn.gardavan.memore.ui.address.AddAddressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAddressModule_ProviderViewFactory implements Factory<AddAddressContract.IAddAddressView> {
  private final AddAddressModule module;

  public AddAddressModule_ProviderViewFactory(AddAddressModule module) {
    // Checked only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddAddressContract.IAddAddressView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAddressContract.IAddAddressView> create(AddAddressModule module) {
    return new AddAddressModule_ProviderViewFactory(module);
  }
}
