/*
 * Supplies the module's open-order-list flag as a Boolean. The value is autoboxed from a
 * primitive, so the null check can never fail.
 */
package cn.gardavan.memore.ui.pay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProviderIsOpenOrderListFactory implements Factory<Boolean> {
  private final PayModule module;

  public PayModule_ProviderIsOpenOrderListFactory(PayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.providerIsOpenOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; no value is read until get().
   */
  public static Factory<Boolean> create(PayModule module) {
    return new PayModule_ProviderIsOpenOrderListFactory(module);
  }
}
