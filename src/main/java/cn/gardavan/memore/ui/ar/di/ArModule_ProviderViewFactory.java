/*
 * Supplies the Ar view by calling ArModule.providerView on each get, and fails with a
 * NullPointerException if it returns null.
 */
package cn.gardavan.memore.ui.ar.di;

import cn.gardavan.memore.ui.ar.ArContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArModule_ProviderViewFactory implements Factory<ArContract.IArView> {
  private final ArModule module;

  public ArModule_ProviderViewFactory(ArModule module) {
    // Skipped unless assertions are enabled, so a null module is not always caught here.
    assert module != null;
    this.module = module;
  }

  @Override
  public ArContract.IArView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArContract.IArView> create(ArModule module) {
    return new ArModule_ProviderViewFactory(module);
  }
}
