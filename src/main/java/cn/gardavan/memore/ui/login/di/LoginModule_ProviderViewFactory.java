/*
 * Supplies the login view to Dagger by asking the held LoginModule for it on every get.
 */
package cn.gardavan.memore.ui.login.di;

import cn.gardavan.memore.ui.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProviderViewFactory implements Factory<LoginContract.ILoginView> {
  private final LoginModule module;

  public LoginModule_ProviderViewFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.ILoginView get() {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.ILoginView> create(LoginModule module) {
    return new LoginModule_ProviderViewFactory(module);
  }
}
