/*
 * Dagger factory for the recommend-screen view. Each get() asks RecommendModule again and fails
 * with NullPointerException if the module returns null.
 */
package cn.gardavan.memore.ui.main_recommend.di;

import cn.gardavan.memore.ui.main_recommend.RecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendModule_ProviderViewFactory implements Factory<RecommendContract.IRecommendView> {
  private final RecommendModule module;

  public RecommendModule_ProviderViewFactory(RecommendModule module) {
    // This check is active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public RecommendContract.IRecommendView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommendContract.IRecommendView> create(RecommendModule module) {
    return new RecommendModule_ProviderViewFactory(module);
  }
}
