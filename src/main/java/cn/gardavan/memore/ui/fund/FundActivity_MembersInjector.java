/*
 * Sets the presenter field of a FundActivity from a provider passed in at construction.
 */
package cn.gardavan.memore.ui.fund;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundActivity_MembersInjector implements MembersInjector<FundActivity> {
  /**
   * Queried on each injection; in DaggerFundComponent it builds a new FundPresenter on every get.
   */
  private final Provider<FundPresenter> mPresenterProvider;

  public FundActivity_MembersInjector(
      Provider<FundPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FundActivity> create(
      Provider<FundPresenter> mPresenterProvider) {  
    return new FundActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FundActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field itself is set by the base activity's injector, which reads from this provider.
    AbstractActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider);
  }
}
