/*
 * Dagger factory for the message-list view. Each get() delegates to
 * MessageListModule.providerView() and fails fast with NullPointerException on null.
 */
package cn.gardavan.memore.ui.message.di;

import cn.gardavan.memore.ui.message.MessageListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageListModule_ProviderViewFactory implements Factory<MessageListContract.IMessageListView> {
  private final MessageListModule module;

  public MessageListModule_ProviderViewFactory(MessageListModule module) {
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageListContract.IMessageListView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageListContract.IMessageListView> create(MessageListModule module) {
    return new MessageListModule_ProviderViewFactory(module);
  }
}
