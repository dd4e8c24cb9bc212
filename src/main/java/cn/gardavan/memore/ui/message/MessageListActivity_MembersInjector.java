package cn.gardavan.memore.ui.message;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * On each injection, sets the activity's presenter field from the provider.
 */
public final class MessageListActivity_MembersInjector
    implements MembersInjector<MessageListActivity> {
  private final Provider<MessageListPresenter> mPresenterProvider;

  public MessageListActivity_MembersInjector(Provider<MessageListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageListActivity> create(
      Provider<MessageListPresenter> mPresenterProvider) {
    return new MessageListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    // Injecting into null throws NullPointerException here instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
