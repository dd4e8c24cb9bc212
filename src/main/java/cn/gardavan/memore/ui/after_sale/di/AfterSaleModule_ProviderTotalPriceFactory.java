/*
 * Wraps AfterSaleModule's total-price method as a Factory of Float. The primitive float is boxed
 * on each get call, so the null check there can never fail.
 */
package cn.gardavan.memore.ui.after_sale.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfterSaleModule_ProviderTotalPriceFactory
        implements Factory<Float> {
  private final AfterSaleModule module;

  public AfterSaleModule_ProviderTotalPriceFactory(AfterSaleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Float get() {
    return Preconditions.checkNotNull(
        module.providerTotalPrice(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

  public static Factory<Float> create(AfterSaleModule module) {
    return new AfterSaleModule_ProviderTotalPriceFactory(module);
  }
}
