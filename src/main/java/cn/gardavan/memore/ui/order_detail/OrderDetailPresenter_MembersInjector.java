/*
 * Injects an OrderDetailPresenter by passing it to the BasePresenter injector's setup-listener
 * step. It holds no providers, so each create call returns a fresh injector with no state.
 */
package cn.gardavan.memore.ui.order_detail;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
  public static MembersInjector<OrderDetailPresenter> create() {  
    return new OrderDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
