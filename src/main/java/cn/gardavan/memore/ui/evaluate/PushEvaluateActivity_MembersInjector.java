/*
 * Injects a PushEvaluateActivity by passing it and a presenter provider to
 * AbstractActivity_MembersInjector.injectMPresenter.
 */
package cn.gardavan.memore.ui.evaluate;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushEvaluateActivity_MembersInjector implements MembersInjector<PushEvaluateActivity> {
  private final Provider<PushEvaluatePresenter> mPresenterProvider;

  public PushEvaluateActivity_MembersInjector(Provider<PushEvaluatePresenter> mPresenterProvider) {
    // This is checked only with assertions enabled; otherwise a null provider is stored unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushEvaluateActivity> create(
      Provider<PushEvaluatePresenter> mPresenterProvider) {
    return new PushEvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PushEvaluateActivity instance) {
    // Rejects a null activity with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
