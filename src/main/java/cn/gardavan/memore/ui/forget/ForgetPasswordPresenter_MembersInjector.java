/*
 * Performs member injection for ForgetPasswordPresenter, which has no fields of its own to set, so
 * it only runs the inherited BasePresenter step.
 */
package cn.gardavan.memore.ui.forget;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ForgetPasswordPresenter_MembersInjector implements MembersInjector<ForgetPasswordPresenter> {
  @Override
  public void injectMembers(ForgetPasswordPresenter instance) {
    // A null instance is refused before the base step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }

  public static MembersInjector<ForgetPasswordPresenter> create() {
    return new ForgetPasswordPresenter_MembersInjector();
  }
}
