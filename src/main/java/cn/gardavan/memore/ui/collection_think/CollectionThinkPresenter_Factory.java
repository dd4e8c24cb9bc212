/*
 * Creates CollectionThinkPresenter instances for the component. It holds a members injector and
 * three providers. Each get resolves the view, API and cache providers, passes them to the
 * constructor, and runs the members injector on the new object before returning it.
 */
package cn.gardavan.memore.ui.collection_think;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionThinkPresenter_Factory implements Factory<CollectionThinkPresenter> {
  private final MembersInjector<CollectionThinkPresenter> collectionThinkPresenterMembersInjector;

  private final Provider<CollectionThinkContract.ICollectionThinkView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public CollectionThinkPresenter_Factory(
      MembersInjector<CollectionThinkPresenter> collectionThinkPresenterMembersInjector,
      Provider<CollectionThinkContract.ICollectionThinkView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider would only
    // surface when get is called.
    assert collectionThinkPresenterMembersInjector != null;
    this.collectionThinkPresenterMembersInjector = collectionThinkPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  /**
   * Nothing is cached here: every call builds a new presenter, and each one starts with its own
   * item list holding a Loading row.
   */
  @Override
  public CollectionThinkPresenter get() {
    return MembersInjectors.injectMembers(
        collectionThinkPresenterMembersInjector,
        new CollectionThinkPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Returns the same object the constructor builds, typed as the Factory interface.
   */
  public static Factory<CollectionThinkPresenter> create(
      MembersInjector<CollectionThinkPresenter> collectionThinkPresenterMembersInjector,
      Provider<CollectionThinkContract.ICollectionThinkView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new CollectionThinkPresenter_Factory(
        collectionThinkPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider);
  }
}
