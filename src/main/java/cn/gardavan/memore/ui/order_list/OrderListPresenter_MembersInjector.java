/*
 * Injects an order list presenter by calling the base presenter's setup-listener injection; the
 * injector holds no state, so one instance can serve every presenter.
 */
package cn.gardavan.memore.ui.order_list;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class OrderListPresenter_MembersInjector implements MembersInjector<OrderListPresenter> {
  public static MembersInjector<OrderListPresenter> create() {  
    return new OrderListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    // A null presenter is rejected before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
