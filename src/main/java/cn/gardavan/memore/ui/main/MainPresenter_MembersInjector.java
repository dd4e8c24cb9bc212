/*
 * Runs the member step MainPresenter needs after construction, which is only the inherited
 * BasePresenter injection.
 */
package cn.gardavan.memore.ui.main;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class MainPresenter_MembersInjector
    implements MembersInjector<MainPresenter> {
  public static MembersInjector<MainPresenter> create() {
    return new MainPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null presenter is refused with a NullPointerException before the base step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
