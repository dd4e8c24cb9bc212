/*
 * Supplies the PayResultModule's PayOrder, reading it from the module on each get() and throwing
 * NullPointerException if it is null.
 */
package cn.gardavan.memore.ui.pay.di;

import cn.gardavan.memore.ui.pay.model.PayOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayResultModule_ProviderPayOrderFactory implements Factory<PayOrder> {
  private final PayResultModule module;

  public PayResultModule_ProviderPayOrderFactory(PayResultModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PayOrder get() {
    return Preconditions.checkNotNull(
        module.providerPayOrder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayOrder> create(PayResultModule module) {
    // Only wraps the module. The DoubleCheck wrapping in DaggerPayResultComponent decides whether
    // the order is read once or on every request.
    return new PayResultModule_ProviderPayOrderFactory(module);
  }
}
