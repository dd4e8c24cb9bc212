/*
 * Supplies the change-password view to Dagger by asking the held ChangePasswordModule for it on
 * every get.
 */
package cn.gardavan.memore.ui.forget.di;

import cn.gardavan.memore.ui.forget.ChangePasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordModule_ProviderViewFactory implements Factory<ChangePasswordContract.IChangePasswordView> {
  private final ChangePasswordModule module;

  public ChangePasswordModule_ProviderViewFactory(ChangePasswordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChangePasswordContract.IChangePasswordView get() {
    // A null from providerView becomes a NullPointerException with this message, so a module made
    // without a view fails here rather than later inside a presenter.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordContract.IChangePasswordView> create(ChangePasswordModule module) {
    return new ChangePasswordModule_ProviderViewFactory(module);
  }
}
