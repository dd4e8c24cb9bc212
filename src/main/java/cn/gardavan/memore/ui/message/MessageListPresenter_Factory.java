package cn.gardavan.memore.ui.message;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get; nothing here is cached.
 */
public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  private final MembersInjector<MessageListPresenter> messageListPresenterMembersInjector;

  private final Provider<MessageListContract.IMessageListView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public MessageListPresenter_Factory(
      MembersInjector<MessageListPresenter> messageListPresenterMembersInjector,
      Provider<MessageListContract.IMessageListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    // Every argument is required. With assertions off, a null only fails later, inside get.
    assert messageListPresenterMembersInjector != null;
    this.messageListPresenterMembersInjector = messageListPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public MessageListPresenter get() {
    // The constructor runs first, taking the view, API and cache services in that order. The
    // members injector then fills in fields the constructor does not set.
    return MembersInjectors.injectMembers(
        messageListPresenterMembersInjector,
        new MessageListPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<MessageListPresenter> create(
      MembersInjector<MessageListPresenter> messageListPresenterMembersInjector,
      Provider<MessageListContract.IMessageListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new MessageListPresenter_Factory(
        messageListPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider);
  }
}
