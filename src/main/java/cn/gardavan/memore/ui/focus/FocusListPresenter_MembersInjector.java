/*
 * Performs FocusListPresenter's members injection, which consists only of BasePresenter's
 * setup-listener step; create returns a new injector with no state on each call.
 */
package cn.gardavan.memore.ui.focus;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class FocusListPresenter_MembersInjector
    implements MembersInjector<FocusListPresenter> {
  @Override
  public void injectMembers(FocusListPresenter instance) {
    // A null presenter is rejected before the base injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }

  public static MembersInjector<FocusListPresenter> create() {
    return new FocusListPresenter_MembersInjector();
  }
}
