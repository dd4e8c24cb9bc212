/*
 * Dagger factory for the mine-screen view. Each get() delegates to MineModule.providerView() and
 * turns a null result into a NullPointerException.
 */
package cn.gardavan.memore.ui.main_mine.di;

import cn.gardavan.memore.ui.main_mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProviderViewFactory implements Factory<MineContract.IMineView> {
  private final MineModule module;

  public MineModule_ProviderViewFactory(MineModule module) {
    // This check runs only when assertions are enabled, so without them a null module fails at the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MineContract.IMineView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.IMineView> create(MineModule module) {
    return new MineModule_ProviderViewFactory(module);
  }
}
