/*
 * Injects an AccountActivity by passing it and the presenter provider, fixed at construction, to
 * AbstractActivity_MembersInjector, which sets the inherited presenter field.
 */
package cn.gardavan.memore.ui.account;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AccountPresenter> mPresenterProvider;

  public AccountActivity_MembersInjector(
      Provider<AccountPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<AccountPresenter> mPresenterProvider) {  
    return new AccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {  
    // A null instance fails at once with a clear message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider);
  }
}
