/*
 * Completes a RegisterPresenter after construction by applying BasePresenter's setup listener
 * injection; the presenter has no members of its own to inject.
 */
package cn.gardavan.memore.ui.register;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  @Override
  public void injectMembers(RegisterPresenter instance) {
    // A null instance fails here with its own message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }

  public static MembersInjector<RegisterPresenter> create() {
    return new RegisterPresenter_MembersInjector();
  }
}
