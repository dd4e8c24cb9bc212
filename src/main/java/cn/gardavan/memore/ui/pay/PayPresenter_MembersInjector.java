/*
 * Completes a new PayPresenter by running the base presenter's setup-listener injection. A null
 * instance is refused with a NullPointerException first.
 */
package cn.gardavan.memore.ui.pay;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class PayPresenter_MembersInjector
    implements MembersInjector<PayPresenter> {
  /**
   * Holds no state, so each create returns an equivalent injector.
   */
  public static MembersInjector<PayPresenter> create() {
    return new PayPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
