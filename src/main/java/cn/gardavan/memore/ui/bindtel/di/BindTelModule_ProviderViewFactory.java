/*
 * Supplies the BindTel view by calling BindTelModule.providerView on each get, and fails with a
 * NullPointerException if that returns null.
 */
package cn.gardavan.memore.ui.bindtel.di;

import cn.gardavan.memore.ui.bindtel.BindTelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindTelModule_ProviderViewFactory implements Factory<BindTelContract.IBindTelView> {
  private final BindTelModule module;

  public BindTelModule_ProviderViewFactory(BindTelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BindTelContract.IBindTelView get() {
    // No caching here; DaggerBindTelComponent wraps this factory in DoubleCheck to reuse one
    // instance.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindTelContract.IBindTelView> create(BindTelModule module) {
    return new BindTelModule_ProviderViewFactory(module);
  }
}
