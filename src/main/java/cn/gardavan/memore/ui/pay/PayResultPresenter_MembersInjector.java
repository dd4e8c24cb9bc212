/*
 * Finishes setting up a PayResultPresenter after construction by delegating to the base
 * presenter's setup-listener injection. Nothing specific to this subclass is injected.
 */
package cn.gardavan.memore.ui.pay;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class PayResultPresenter_MembersInjector implements MembersInjector<PayResultPresenter> {
  public PayResultPresenter_MembersInjector() {}

  public static MembersInjector<PayResultPresenter> create() {
    return new PayResultPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PayResultPresenter instance) {
    // A null instance is rejected with NullPointerException before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
