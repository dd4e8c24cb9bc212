/*
 * Gives an InputExpressActivity its presenter by passing the stored provider to
 * AbstractActivity_MembersInjector.injectMPresenter.
 */
package cn.gardavan.memore.ui.express;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputExpressActivity_MembersInjector implements MembersInjector<InputExpressActivity> {
  private final Provider<InputExpressPresenter> mPresenterProvider;

  public InputExpressActivity_MembersInjector(Provider<InputExpressPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InputExpressActivity> create(Provider<InputExpressPresenter> mPresenterProvider) {
    return new InputExpressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InputExpressActivity instance) {
    // A null target fails fast with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
