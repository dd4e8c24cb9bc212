/*
 * Injects the members an ExperienceConfirmSignUpPresenter inherits by delegating to
 * BasePresenter_MembersInjector.injectSetupListener. The class holds no state, so create() only
 * returns a new instance.
 */
package cn.gardavan.memore.ui.experience_confirm;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ExperienceConfirmSignUpPresenter_MembersInjector
    implements MembersInjector<ExperienceConfirmSignUpPresenter> {
  public static MembersInjector<ExperienceConfirmSignUpPresenter> create() {
    return new ExperienceConfirmSignUpPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ExperienceConfirmSignUpPresenter instance) {
    // A null instance is rejected here, before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
