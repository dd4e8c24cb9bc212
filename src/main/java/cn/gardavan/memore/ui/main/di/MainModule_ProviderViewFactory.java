/*
 * Dagger factory that returns the main-screen view held by MainModule. Each get() asks the module
 * again and rejects a null result.
 */
package cn.gardavan.memore.ui.main.di;

import cn.gardavan.memore.ui.main.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProviderViewFactory implements Factory<MainContract.IMainView> {
  private final MainModule module;

  public MainModule_ProviderViewFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainContract.IMainView get() {
    // If the module returns null, this throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.IMainView> create(MainModule module) {
    return new MainModule_ProviderViewFactory(module);
  }
}
