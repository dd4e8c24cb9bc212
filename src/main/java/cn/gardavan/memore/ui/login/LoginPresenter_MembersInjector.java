/*
 * Runs the member step LoginPresenter needs after construction, which is only the inherited
 * BasePresenter injection.
 */
package cn.gardavan.memore.ui.login;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class LoginPresenter_MembersInjector
    implements MembersInjector<LoginPresenter> {
  public static MembersInjector<LoginPresenter> create() {
    return new LoginPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null presenter is refused with a NullPointerException before the base step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
