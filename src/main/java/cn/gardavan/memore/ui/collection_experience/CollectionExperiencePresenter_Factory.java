/*
 * Creates a new CollectionExperiencePresenter on every get. It resolves the view, API and cache
 * providers for the constructor, then runs the members injector on the new instance and returns
 * it, so constructor setup always happens before member injection.
 */
package cn.gardavan.memore.ui.collection_experience;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The presenter is built fresh each time; any sharing depends on whoever wraps this factory.
 */
public final class CollectionExperiencePresenter_Factory implements Factory<CollectionExperiencePresenter> {
  private final MembersInjector<CollectionExperiencePresenter> collectionExperiencePresenterMembersInjector;
  @SuppressWarnings("deprecation")
  private final Provider<CollectionExperienceContract.ICollectionExperienceView> mViewProvider;
  @SuppressWarnings("deprecation")
  private final Provider<APIService> apiServiceProvider;
  @SuppressWarnings("deprecation")
  private final Provider<CacheService> cacheServiceProvider;

  @SuppressWarnings("deprecation")
  public CollectionExperiencePresenter_Factory(MembersInjector<CollectionExperiencePresenter> collectionExperiencePresenterMembersInjector, Provider<CollectionExperienceContract.ICollectionExperienceView> mViewProvider, Provider<APIService> apiServiceProvider, Provider<CacheService> cacheServiceProvider) {
    assert collectionExperiencePresenterMembersInjector != null;
    this.collectionExperiencePresenterMembersInjector = collectionExperiencePresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public CollectionExperiencePresenter get() {
    // The three providers are resolved in argument order. The members injector then receives the
    // constructed presenter, and its return value is what the caller gets.
    return MembersInjectors.injectMembers(collectionExperiencePresenterMembersInjector, new CollectionExperiencePresenter(mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * This static method only forwards to the constructor, which stores the four dependencies
   * unchanged.
   */
  public static Factory<CollectionExperiencePresenter> create(MembersInjector<CollectionExperiencePresenter> collectionExperiencePresenterMembersInjector, Provider<CollectionExperienceContract.ICollectionExperienceView> mViewProvider, Provider<APIService> apiServiceProvider, Provider<CacheService> cacheServiceProvider) {
    return new CollectionExperiencePresenter_Factory(collectionExperiencePresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
