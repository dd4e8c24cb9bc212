package cn.gardavan.memore.ui.evaluate.di;

import cn.gardavan.memore.ui.evaluate.EvaluateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for the view on every get(). A null view fails here with a NullPointerException.
 */
public final class EvaluateModule_ProviderViewFactory implements Factory<EvaluateContract.IEvaluateView> {
  private final EvaluateModule module;

  public EvaluateModule_ProviderViewFactory(EvaluateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EvaluateContract.IEvaluateView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluateContract.IEvaluateView> create(EvaluateModule module) {
    return new EvaluateModule_ProviderViewFactory(module);
  }
}
