/*
 * Builds a CollectionPresenter on each get() call. It takes a view, an APIService and a
 * CacheService from their providers and passes them to the constructor. It then runs the members
 * injector over the new object and returns it. The providers and the injector are set once at
 * construction, so every call draws from the same sources. create() is only a static route to the
 * constructor.
 */
package cn.gardavan.memore.ui.collection;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionPresenter_Factory
    implements Factory<CollectionPresenter> {
  private final MembersInjector<CollectionPresenter> collectionPresenterMembersInjector;
  private final Provider<CollectionContract.ICollectionView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;

  public CollectionPresenter_Factory(
      MembersInjector<CollectionPresenter> collectionPresenterMembersInjector,
      Provider<CollectionContract.ICollectionView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    // These asserts fire only when the JVM runs with assertions enabled. Otherwise a null argument
    // is stored as is and fails later, inside get().
    assert collectionPresenterMembersInjector != null;
    this.collectionPresenterMembersInjector = collectionPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public CollectionPresenter get() {
    // Constructor injection runs first and member injection second, so injected members are not
    // yet set while the CollectionPresenter constructor is running.
    return MembersInjectors.injectMembers(
        collectionPresenterMembersInjector,
        new CollectionPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<CollectionPresenter> create(
      MembersInjector<CollectionPresenter> collectionPresenterMembersInjector,
      Provider<CollectionContract.ICollectionView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new CollectionPresenter_Factory(
        collectionPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider);
  }
}
