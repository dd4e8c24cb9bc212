/*
 * Wraps AddressListModule.providerNeedResult as a Dagger Factory, which asks the module again on
 * every get call.
 */
package cn.gardavan.memore.ui.address.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressListModule_ProviderNeedResultFactory implements Factory<Boolean> {
  private final AddressListModule module;

  public AddressListModule_ProviderNeedResultFactory(AddressListModule module) {
    // Checked only when the runtime has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // The boolean is autoboxed, so this null check never fails.
    return Preconditions.checkNotNull(
        module.providerNeedResult(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(AddressListModule module) {  
    return new AddressListModule_ProviderNeedResultFactory(module);
  }
}
