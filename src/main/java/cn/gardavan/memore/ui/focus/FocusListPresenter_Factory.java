/*
 * Creates FocusListPresenter instances for Dagger. Each get pulls the view, API service and cache
 * service from their providers, calls the constructor, and then runs the presenter's members
 * injector on the new object before returning it. The four dependencies are fixed at construction
 * and checked for null only by asserts.
 */
package cn.gardavan.memore.ui.focus;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FocusListPresenter_Factory implements Factory<FocusListPresenter> {
  private final MembersInjector<FocusListPresenter> focusListPresenterMembersInjector;

  private final Provider<FocusListContract.IFocusListView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public FocusListPresenter_Factory(
      MembersInjector<FocusListPresenter> focusListPresenterMembersInjector,
      Provider<FocusListContract.IFocusListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    assert focusListPresenterMembersInjector != null;
    this.focusListPresenterMembersInjector = focusListPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public FocusListPresenter get() {
    // Members injection runs after construction, so the constructor's own work, such as
    // registering the focus_change action, happens before the setup-listener step.
    return MembersInjectors.injectMembers(
        focusListPresenterMembersInjector,
        new FocusListPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor.
   */
  public static Factory<FocusListPresenter> create(
      MembersInjector<FocusListPresenter> focusListPresenterMembersInjector,
      Provider<FocusListContract.IFocusListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new FocusListPresenter_Factory(
        focusListPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
