package cn.gardavan.memore.ui.evaluate.di;

import cn.gardavan.memore.ui.evaluate.PushEvaluateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for the view on every get(). A null view is turned into a NullPointerException
 * with the message below.
 */
public final class PushEvaluateModule_ProviderViewFactory implements Factory<PushEvaluateContract.IPushEvaluateView> {
  private final PushEvaluateModule module;

  public PushEvaluateModule_ProviderViewFactory(PushEvaluateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PushEvaluateContract.IPushEvaluateView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushEvaluateContract.IPushEvaluateView> create(PushEvaluateModule module) {
    return new PushEvaluateModule_ProviderViewFactory(module);
  }
}
