/*
 * Dagger factory for the think-screen view. Each get() asks ThinkModule again and throws
 * NullPointerException on a null result.
 */
package cn.gardavan.memore.ui.main_think.di;

import cn.gardavan.memore.ui.main_think.ThinkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThinkModule_ProviderViewFactory implements Factory<ThinkContract.IThinkView> {
  private final ThinkModule module;

  public ThinkModule_ProviderViewFactory(ThinkModule module) {
    // This check is active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ThinkContract.IThinkView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThinkContract.IThinkView> create(ThinkModule module) {
    return new ThinkModule_ProviderViewFactory(module);
  }
}
