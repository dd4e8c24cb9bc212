/*
 * Injects the presenter into a FocusListActivity by delegating to AbstractActivity_MembersInjector
 * with the presenter provider given at construction.
 */
package cn.gardavan.memore.ui.focus;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FocusListActivity_MembersInjector implements MembersInjector<FocusListActivity> {
  private final Provider<FocusListPresenter> mPresenterProvider;

  public FocusListActivity_MembersInjector(Provider<FocusListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FocusListActivity> create(
      Provider<FocusListPresenter> mPresenterProvider) {
    return new FocusListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FocusListActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is used, so no
    // presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
