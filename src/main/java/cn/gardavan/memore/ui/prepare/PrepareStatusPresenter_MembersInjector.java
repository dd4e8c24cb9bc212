/*
 * Completes a PrepareStatusPresenter after construction by delegating to the base presenter's
 * setup-listener injection. It keeps no state, so one instance can inject any number of
 * presenters.
 */
package cn.gardavan.memore.ui.prepare;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class PrepareStatusPresenter_MembersInjector
    implements MembersInjector<PrepareStatusPresenter> {

  public PrepareStatusPresenter_MembersInjector() {}

  public static MembersInjector<PrepareStatusPresenter> create() {
    return new PrepareStatusPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PrepareStatusPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
