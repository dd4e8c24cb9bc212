/*
 * Sets the presenter field of a LoginActivity from a provider passed in at construction.
 */
package cn.gardavan.memore.ui.login;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  /**
   * Queried on each injection; in DaggerLoginComponent it builds a new LoginPresenter on every
   * get.
   */
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance was refused above; the field is set by the base activity's injector from
    // this provider.
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
