/*
 * Injects a PrepareStatusActivity by handing its presenter provider to the shared base-activity
 * injector, which sets the presenter field. The provider is fixed at construction and reused for
 * every instance injected.
 */
package cn.gardavan.memore.ui.prepare;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrepareStatusActivity_MembersInjector
    implements MembersInjector<PrepareStatusActivity> {

  private final Provider<PrepareStatusPresenter> mPresenterProvider;

  public PrepareStatusActivity_MembersInjector(
      Provider<PrepareStatusPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrepareStatusActivity> create(
      Provider<PrepareStatusPresenter> mPresenterProvider) {
    return new PrepareStatusActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrepareStatusActivity instance) {
    // A null activity fails here with a clear message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
