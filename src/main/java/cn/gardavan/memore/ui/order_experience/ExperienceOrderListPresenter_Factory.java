/*
 * Builds an ExperienceOrderListPresenter for dependency injection. get pulls a view, an API
 * service and a cache service from their providers, calls the presenter's constructor with them,
 * then passes the new object through the presenter members injector before returning it. The
 * providers and the injector are fixed when the factory is made, through the constructor or
 * create. Each get call builds a new presenter, and nothing here caches one.
 */
package cn.gardavan.memore.ui.order_experience;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExperienceOrderListPresenter_Factory implements Factory<ExperienceOrderListPresenter> {
  private final MembersInjector<ExperienceOrderListPresenter> experienceOrderListPresenterMembersInjector;
  private final Provider<ExperienceOrderListContract.IExperienceOrderListView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;

  public ExperienceOrderListPresenter_Factory(
      MembersInjector<ExperienceOrderListPresenter> experienceOrderListPresenterMembersInjector,
      Provider<ExperienceOrderListContract.IExperienceOrderListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails at its first use in get.
    assert experienceOrderListPresenterMembersInjector != null;
    this.experienceOrderListPresenterMembersInjector = experienceOrderListPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public ExperienceOrderListPresenter get() {
    // Construction comes first and member injection second, so the base presenter's injected setup
    // runs on a fully built object.
    return MembersInjectors.injectMembers(
        experienceOrderListPresenterMembersInjector,
        new ExperienceOrderListPresenter(mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<ExperienceOrderListPresenter> create(
      MembersInjector<ExperienceOrderListPresenter> experienceOrderListPresenterMembersInjector,
      Provider<ExperienceOrderListContract.IExperienceOrderListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new ExperienceOrderListPresenter_Factory(experienceOrderListPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
