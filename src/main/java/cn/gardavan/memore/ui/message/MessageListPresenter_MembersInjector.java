package cn.gardavan.memore.ui.message;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

/**
 * Holds no providers. Injection only runs the base presenter's setup-listener step.
 */
public final class MessageListPresenter_MembersInjector
    implements MembersInjector<MessageListPresenter> {
  public MessageListPresenter_MembersInjector() {}

  public static MembersInjector<MessageListPresenter> create() {
    return new MessageListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MessageListPresenter instance) {
    // A null presenter throws NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
