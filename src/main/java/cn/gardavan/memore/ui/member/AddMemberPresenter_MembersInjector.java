/*
 * Members injector for AddMemberPresenter with no fields of its own. After rejecting a null
 * instance, injection only calls the base presenter's setupListener hook.
 */
package cn.gardavan.memore.ui.member;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class AddMemberPresenter_MembersInjector
    implements MembersInjector<AddMemberPresenter> {
  public AddMemberPresenter_MembersInjector() {}

  public static MembersInjector<AddMemberPresenter> create() {
    return new AddMemberPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AddMemberPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs after construction, when called from AddMemberPresenter_Factory.get.
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
