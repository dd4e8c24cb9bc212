/*
 * Supplies the module's total price boxed as a Float. Because the source is a primitive float, the
 * null check always passes.
 */
package cn.gardavan.memore.ui.pay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProviderTotalPriceFactory implements Factory<Float> {
  private final PayModule module;

  public PayModule_ProviderTotalPriceFactory(PayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Float get() {
    return Preconditions.checkNotNull(
        module.providerTotalPrice(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory around the same module.
   */
  public static Factory<Float> create(PayModule module) {
    return new PayModule_ProviderTotalPriceFactory(module);
  }
}
