/*
 * Injects a TasteFragment's presenter. injectMembers rejects a null fragment with a
 * NullPointerException, then passes the fragment and the presenter provider to
 * AbstractChildFragment_MembersInjector.injectMPresenter.
 */
package cn.gardavan.memore.ui.main_taste;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasteFragment_MembersInjector implements MembersInjector<TasteFragment> {
  private final Provider<TastePresenter> mPresenterProvider;

  public TasteFragment_MembersInjector(Provider<TastePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TasteFragment> create(Provider<TastePresenter> mPresenterProvider) {
    return new TasteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TasteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is handed over rather than resolved here, so resolving it is left to the base
    // injector.
    AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
