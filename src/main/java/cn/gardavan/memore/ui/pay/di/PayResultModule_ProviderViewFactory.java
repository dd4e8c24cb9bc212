package cn.gardavan.memore.ui.pay.di;

import cn.gardavan.memore.ui.pay.PayResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each call asks the module again, so any caching comes from the provider that wraps this factory.
 */
public final class PayResultModule_ProviderViewFactory implements Factory<PayResultContract.IPayResultView> {
  private final PayResultModule module;

  public PayResultModule_ProviderViewFactory(PayResultModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PayResultContract.IPayResultView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayResultContract.IPayResultView> create(PayResultModule module) {
    return new PayResultModule_ProviderViewFactory(module);
  }
}
