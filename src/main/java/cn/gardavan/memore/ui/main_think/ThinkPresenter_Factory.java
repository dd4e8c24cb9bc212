/*
 * Builds ThinkPresenter instances for injection. Each get pulls the view, API and cache services
 * from their providers, constructs a new presenter, then runs the members injector on it. The
 * constructor's own work, registering the adapter and loading cached data, happens before member
 * injection. create and the public constructor are the same path.
 */
package cn.gardavan.memore.ui.main_think;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ThinkPresenter_Factory implements Factory<ThinkPresenter> {
  /**
   * Applied after construction, so members it sets are not yet available inside the presenter's
   * constructor.
   */
  private final MembersInjector<ThinkPresenter> thinkPresenterMembersInjector;

  private final Provider<ThinkContract.IThinkView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public ThinkPresenter_Factory(
      MembersInjector<ThinkPresenter> thinkPresenterMembersInjector,
      Provider<ThinkContract.IThinkView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later, on the
    // first get.
    assert thinkPresenterMembersInjector != null;
    this.thinkPresenterMembersInjector = thinkPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public ThinkPresenter get() {
    return MembersInjectors.injectMembers(
        thinkPresenterMembersInjector,
        new ThinkPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<ThinkPresenter> create(
      MembersInjector<ThinkPresenter> thinkPresenterMembersInjector,
      Provider<ThinkContract.IThinkView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new ThinkPresenter_Factory(
        thinkPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
