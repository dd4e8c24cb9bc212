/*
 * Finishes a constructed SignUpPresenter by running the base presenter's setup-listener injection
 * on it, and rejects a null instance with NullPointerException.
 */
package cn.gardavan.memore.ui.experience_signup;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class SignUpPresenter_MembersInjector implements MembersInjector<SignUpPresenter> {
  public static MembersInjector<SignUpPresenter> create() {
    return new SignUpPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SignUpPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
