/*
 * Applies BasePresenter_MembersInjector.injectSetupListener to a ChangePasswordPresenter after
 * refusing a null instance. The class has no fields, so create() returns a new stateless injector.
 */
package cn.gardavan.memore.ui.forget;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }

  public static MembersInjector<ChangePasswordPresenter> create() {
    return new ChangePasswordPresenter_MembersInjector();
  }
}
