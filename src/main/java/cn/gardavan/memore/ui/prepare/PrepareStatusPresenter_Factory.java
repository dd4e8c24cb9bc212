/*
 * Builds a PrepareStatusPresenter on each get(). It reads the view, API service, cache service and
 * order number from their providers, constructs the presenter with them, then applies the members
 * injector to the new object. All five collaborators are fixed at construction and shared across
 * calls.
 */
package cn.gardavan.memore.ui.prepare;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class PrepareStatusPresenter_Factory implements Factory<PrepareStatusPresenter> {

  private final MembersInjector<PrepareStatusPresenter> prepareStatusPresenterMembersInjector;

  private final Provider<PrepareStatusContract.IPrepareStatusView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  /**
   * Supplies the order number string that becomes the presenter's last constructor argument.
   */
  private final Provider<String> orderNoProvider;

  public PrepareStatusPresenter_Factory(
      MembersInjector<PrepareStatusPresenter> prepareStatusPresenterMembersInjector,
      Provider<PrepareStatusContract.IPrepareStatusView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<String> orderNoProvider) {
    // These checks only run with JVM assertions enabled; otherwise a null is stored and surfaces
    // as a NullPointerException in get().
    assert prepareStatusPresenterMembersInjector != null;
    this.prepareStatusPresenterMembersInjector = prepareStatusPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert orderNoProvider != null;
    this.orderNoProvider = orderNoProvider;
  }

  @Override
  public PrepareStatusPresenter get() {
    // The arguments follow the constructor's parameter order, and the presenter is complete only
    // after injectMembers has run on it.
    return MembersInjectors.injectMembers(
        prepareStatusPresenterMembersInjector,
        new PrepareStatusPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            orderNoProvider.get()));
  }

  /**
   * This is equivalent to calling the constructor with the same arguments.
   */
  public static Factory<PrepareStatusPresenter> create(
      MembersInjector<PrepareStatusPresenter> prepareStatusPresenterMembersInjector,
      Provider<PrepareStatusContract.IPrepareStatusView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<String> orderNoProvider) {
    return new PrepareStatusPresenter_Factory(
        prepareStatusPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        orderNoProvider);
  }
}
