/*
 * Supplies the settings view by calling SettingModule.providerView() on each get(), caching
 * nothing itself.
 */
package cn.gardavan.memore.ui.setting.di;

import cn.gardavan.memore.ui.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProviderViewFactory implements Factory<SettingContract.ISettingView> {
  private final SettingModule module;

  public SettingModule_ProviderViewFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingContract.ISettingView get() {
    // A null from the module is turned into a NullPointerException carrying this message, so the
    // graph never hands out a null view.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.ISettingView> create(SettingModule module) {
    return new SettingModule_ProviderViewFactory(module);
  }
}
