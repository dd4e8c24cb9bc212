/*
 * Supplies the pay screen's view by calling PayModule.providerView on every get. A null result
 * throws a NullPointerException with the message shown, so callers never receive null.
 */
package cn.gardavan.memore.ui.pay.di;

import cn.gardavan.memore.ui.pay.PayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProviderViewFactory implements Factory<PayContract.IPayView> {
  private final PayModule module;

  public PayModule_ProviderViewFactory(PayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PayContract.IPayView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayContract.IPayView> create(PayModule module) {
    return new PayModule_ProviderViewFactory(module);
  }
}
