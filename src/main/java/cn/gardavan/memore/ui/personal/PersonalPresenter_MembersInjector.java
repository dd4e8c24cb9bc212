/*
 * Completes a PersonalPresenter after construction by delegating to the base presenter's
 * setup-listener injection; it holds no state.
 */
package cn.gardavan.memore.ui.personal;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class PersonalPresenter_MembersInjector
    implements MembersInjector<PersonalPresenter> {

  public PersonalPresenter_MembersInjector() {}

  public static MembersInjector<PersonalPresenter> create() {
    return new PersonalPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PersonalPresenter instance) {
    // A null instance fails here with a clear message rather than inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
