/*
 * Puts the presenter into the activity by handing a presenter provider to the base activity's
 * injector, so the activity itself never builds one.
 */
package cn.gardavan.memore.ui.after_sale;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterSaleActivity_MembersInjector implements MembersInjector<AfterSaleActivity> {
  private final Provider<AfterSalePresenter> mPresenterProvider;

  public AfterSaleActivity_MembersInjector(Provider<AfterSalePresenter> mPresenterProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AfterSaleActivity> create(Provider<AfterSalePresenter> mPresenterProvider) {
    return new AfterSaleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AfterSaleActivity instance) {  
    // A null target is rejected before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
