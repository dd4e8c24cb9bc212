/*
 * Creates CollectionTastePresenter instances for Dagger. Each get pulls a view, an API service and
 * a cache service from the stored providers, calls the presenter's constructor, then runs the
 * members injector on the new object and returns it. Nothing is cached, so every get yields a new
 * presenter. create is a static shortcut to the constructor, which asserts, when assertions are
 * enabled, that none of the four arguments is null.
 */
package cn.gardavan.memore.ui.collection_taste;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionTastePresenter_Factory implements Factory<CollectionTastePresenter> {
  private final MembersInjector<CollectionTastePresenter> collectionTastePresenterMembersInjector;

  private final Provider<CollectionTasteContract.ICollectionTasteView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public CollectionTastePresenter_Factory(
      MembersInjector<CollectionTastePresenter> collectionTastePresenterMembersInjector,
      Provider<CollectionTasteContract.ICollectionTasteView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    assert collectionTastePresenterMembersInjector != null;
    this.collectionTastePresenterMembersInjector = collectionTastePresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public CollectionTastePresenter get() {
    // Member injection runs after construction because it needs a built instance. The providers
    // are read in constructor order: view, API service, then cache service.
    return MembersInjectors.injectMembers(
        collectionTastePresenterMembersInjector,
        new CollectionTastePresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<CollectionTastePresenter> create(
      MembersInjector<CollectionTastePresenter> collectionTastePresenterMembersInjector,
      Provider<CollectionTasteContract.ICollectionTasteView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new CollectionTastePresenter_Factory(
        collectionTastePresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider);
  }
}
