/*
 * Injects the payment presenter into PayActivity by handing the activity and the presenter
 * provider to the base activity's injector for its presenter field. A null activity is rejected
 * with a NullPointerException before the provider is used.
 */
package cn.gardavan.memore.ui.pay;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector
    implements MembersInjector<PayActivity> {
  /**
   * Presenter source kept for the injector's lifetime and reused on each injectMembers call.
   */
  private final Provider<PayPresenter> mPresenterProvider;

  public PayActivity_MembersInjector(
          Provider<PayPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<PayPresenter> mPresenterProvider) {
    return new PayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
