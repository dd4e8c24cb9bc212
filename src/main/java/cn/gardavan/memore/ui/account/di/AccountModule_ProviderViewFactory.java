/*
 * Supplies the account screen's view by calling AccountModule.providerView on each get, and throws
 * a NullPointerException with the message below if that returns null.
 */
package cn.gardavan.memore.ui.account.di;

import cn.gardavan.memore.ui.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProviderViewFactory implements Factory<AccountContract.IAccountView> {
  private final AccountModule module;

  public AccountModule_ProviderViewFactory(AccountModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module shows up later, at
    // the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountContract.IAccountView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.IAccountView> create(AccountModule module) {
    return new AccountModule_ProviderViewFactory(module);
  }
}
