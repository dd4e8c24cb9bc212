/*
 * Injects an EvaluateActivity by passing it and a presenter provider to
 * AbstractActivity_MembersInjector.injectMPresenter.
 */
package cn.gardavan.memore.ui.evaluate;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateActivity_MembersInjector implements MembersInjector<EvaluateActivity> {
  private final Provider<EvaluatePresenter> mPresenterProvider;

  public EvaluateActivity_MembersInjector(Provider<EvaluatePresenter> mPresenterProvider) {
    // This is checked only when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateActivity> create(
      Provider<EvaluatePresenter> mPresenterProvider) {
    return new EvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateActivity instance) {
    // A null activity is rejected up front with NullPointerException, before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
