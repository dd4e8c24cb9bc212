/*
 * Wraps SignUpModule.providerView() as a Factory of the sign-up view; every get() calls the module
 * again.
 */
package cn.gardavan.memore.ui.experience_signup.di;

import cn.gardavan.memore.ui.experience_signup.SignUpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpModule_ProviderViewFactory implements Factory<SignUpContract.ISignUpView> {
  private final SignUpModule module;

  public SignUpModule_ProviderViewFactory(SignUpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SignUpContract.ISignUpView get() {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpContract.ISignUpView> create(SignUpModule module) {
    return new SignUpModule_ProviderViewFactory(module);
  }
}
