/*
 * Sets the presenter field that BindTelActivity inherits, taking its value from the supplied
 * presenter provider.
 */
package cn.gardavan.memore.ui.bindtel;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindTelActivity_MembersInjector implements MembersInjector<BindTelActivity> {
  private final Provider<BindTelPresenter> mPresenterProvider;

  public BindTelActivity_MembersInjector(Provider<BindTelPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindTelActivity> create(Provider<BindTelPresenter> mPresenterProvider) {  
    return new BindTelActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A null activity throws NullPointerException. Otherwise the shared AbstractActivity injector
   * sets the inherited mPresenter, so the presenter comes from mPresenterProvider at injection
   * time.
   */
  @Override
  public void injectMembers(BindTelActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
