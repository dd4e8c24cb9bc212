/*
 * Creates MessagePresenter instances for Dagger. Each get() pulls the view, API service and cache
 * service from their providers, constructs a new presenter and then runs the members injector on
 * it. Nothing is cached here, so every call returns a fresh presenter.
 */
package cn.gardavan.memore.ui.message;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private final Provider<MessageContract.IMessageView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.IMessageView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored and fails later, inside get().
    assert messagePresenterMembersInjector != null;
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public MessagePresenter get() {
    // Constructor injection comes first and member injection second, so injected members can rely
    // on the constructor arguments already being set.
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector,
        new MessagePresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Static entry point the component uses to wire this factory; it does nothing beyond the
   * constructor.
   */
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.IMessageView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new MessagePresenter_Factory(
        messagePresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
