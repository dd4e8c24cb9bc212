/*
 * Supplies the preparation-status view by calling PrepareStatusModule.providerView on every get. A
 * null result throws a NullPointerException with the message shown.
 */
package cn.gardavan.memore.ui.prepare.di;

import cn.gardavan.memore.ui.prepare.PrepareStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrepareStatusModule_ProviderViewFactory implements Factory<PrepareStatusContract.IPrepareStatusView> {
  private final PrepareStatusModule module;

  public PrepareStatusModule_ProviderViewFactory(PrepareStatusModule module) {
    // The assert takes effect only with JVM assertions on; otherwise a null module fails at the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public PrepareStatusContract.IPrepareStatusView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrepareStatusContract.IPrepareStatusView> create(PrepareStatusModule module) {
    return new PrepareStatusModule_ProviderViewFactory(module);
  }
}
