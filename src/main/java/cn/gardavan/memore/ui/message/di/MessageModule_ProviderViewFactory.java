/*
 * Dagger factory for the message-screen view. Each get() asks MessageModule again and throws
 * NullPointerException if it returns null.
 */
package cn.gardavan.memore.ui.message.di;

import cn.gardavan.memore.ui.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProviderViewFactory implements Factory<MessageContract.IMessageView> {
  private final MessageModule module;

  public MessageModule_ProviderViewFactory(MessageModule module) {
    // This check is active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.IMessageView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.IMessageView> create(MessageModule module) {
    return new MessageModule_ProviderViewFactory(module);
  }
}
