/*
 * Dagger factory for the taste-screen view. Each get() calls TasteModule.providerView() again and
 * throws NullPointerException on a null result.
 */
package cn.gardavan.memore.ui.main_taste.di;

import cn.gardavan.memore.ui.main_taste.TasteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TasteModule_ProviderViewFactory implements Factory<TasteContract.ITasteView> {
  private final TasteModule module;

  public TasteModule_ProviderViewFactory(TasteModule module) {
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TasteContract.ITasteView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TasteContract.ITasteView> create(TasteModule module) {
    return new TasteModule_ProviderViewFactory(module);
  }
}
