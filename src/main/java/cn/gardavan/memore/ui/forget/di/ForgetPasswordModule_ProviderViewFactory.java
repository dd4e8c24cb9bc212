/*
 * Supplies the forget-password view to Dagger by asking the held ForgetPasswordModule for it on
 * every get.
 */
package cn.gardavan.memore.ui.forget.di;

import cn.gardavan.memore.ui.forget.ForgetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordModule_ProviderViewFactory implements Factory<ForgetPasswordContract.IForgetPasswordView> {
  private final ForgetPasswordModule module;

  public ForgetPasswordModule_ProviderViewFactory(ForgetPasswordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ForgetPasswordContract.IForgetPasswordView get() {
    // A null from providerView becomes a NullPointerException with this message, so a module made
    // without a view fails here rather than later inside a presenter.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordContract.IForgetPasswordView> create(ForgetPasswordModule module) {
    return new ForgetPasswordModule_ProviderViewFactory(module);
  }
}
