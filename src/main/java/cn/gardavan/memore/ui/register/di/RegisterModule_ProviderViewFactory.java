/*
 * Supplies the registration view by calling RegisterModule.providerView on each get.
 * DaggerRegisterComponent wraps this factory in DoubleCheck, and a null view throws a
 * NullPointerException.
 */
package cn.gardavan.memore.ui.register.di;

import cn.gardavan.memore.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProviderViewFactory implements Factory<RegisterContract.IRegisterView> {
  private final RegisterModule module;

  public RegisterModule_ProviderViewFactory(RegisterModule module) {
    // Only checked with JVM assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.IRegisterView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.IRegisterView> create(RegisterModule module) {
    return new RegisterModule_ProviderViewFactory(module);
  }
}
