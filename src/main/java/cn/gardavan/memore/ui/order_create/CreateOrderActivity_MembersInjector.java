/*
 * Supplies CreateOrderActivity with its presenter. It keeps a provider and, on injectMembers,
 * hands the instance and provider to AbstractActivity_MembersInjector.injectMPresenter, which
 * fills the presenter field declared there.
 */
package cn.gardavan.memore.ui.order_create;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOrderActivity_MembersInjector
    implements MembersInjector<CreateOrderActivity> {
  private final Provider<CreateOrderPresenter> mPresenterProvider;

  public CreateOrderActivity_MembersInjector(Provider<CreateOrderPresenter> mPresenterProvider) {
    // The assert only fires when assertions are enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateOrderActivity> create(
      Provider<CreateOrderPresenter> mPresenterProvider) {
    return new CreateOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateOrderActivity instance) {
    // A null target is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
