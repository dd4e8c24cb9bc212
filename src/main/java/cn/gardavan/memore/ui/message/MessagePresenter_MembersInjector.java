/*
 * Member injection for MessagePresenter. After a null check, its one step is the base presenter's
 * injectSetupListener.
 */
package cn.gardavan.memore.ui.message;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class MessagePresenter_MembersInjector
    implements MembersInjector<MessagePresenter> {
  public static MembersInjector<MessagePresenter> create() {
    return new MessagePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    if (instance == null) {
      // A null presenter is rejected before the base step runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
