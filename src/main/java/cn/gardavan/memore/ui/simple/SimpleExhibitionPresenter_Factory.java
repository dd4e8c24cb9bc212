/*
 * Creates a new SimpleExhibitionPresenter on every get call. It pulls the view, API service and
 * cache service from their providers and calls the package-private constructor. It then runs the
 * presenter's members injector on the new object and returns it. No instance is cached, so any
 * scoping depends on whatever wraps this factory. Constructor arguments are checked for null only
 * by asserts.
 */
package cn.gardavan.memore.ui.simple;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimpleExhibitionPresenter_Factory
    implements Factory<SimpleExhibitionPresenter> {
  private final MembersInjector<SimpleExhibitionPresenter> simpleExhibitionPresenterMembersInjector;
  private final Provider<SimpleExhibitionContract.ISimpleExhibitionView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;

  public SimpleExhibitionPresenter_Factory(
      MembersInjector<SimpleExhibitionPresenter> simpleExhibitionPresenterMembersInjector,
      Provider<SimpleExhibitionContract.ISimpleExhibitionView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    assert simpleExhibitionPresenterMembersInjector != null;
    this.simpleExhibitionPresenterMembersInjector = simpleExhibitionPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public SimpleExhibitionPresenter get() {
    // Construction comes before member injection, so the setup-listener step runs on a presenter
    // whose BasePresenter constructor has already finished.
    return MembersInjectors.injectMembers(
        simpleExhibitionPresenterMembersInjector,
        new SimpleExhibitionPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same four arguments.
   */
  public static Factory<SimpleExhibitionPresenter> create(
      MembersInjector<SimpleExhibitionPresenter> simpleExhibitionPresenterMembersInjector,
      Provider<SimpleExhibitionContract.ISimpleExhibitionView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new SimpleExhibitionPresenter_Factory(
        simpleExhibitionPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider);
  }
}
