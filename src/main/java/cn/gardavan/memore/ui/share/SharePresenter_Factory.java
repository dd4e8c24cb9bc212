/*
 * Factory that builds a SharePresenter on each get() in three steps: it pulls the view, API
 * service and cache service from their providers, calls the constructor, then runs the members
 * injector on the new object. It keeps no instance, so two calls give two presenters. When the
 * view provider is memoized, as it is in DaggerShareComponent, those presenters still share one
 * view.
 */
package cn.gardavan.memore.ui.share;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> sharePresenterMembersInjector;

  private final Provider<ShareContract.IShareView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public SharePresenter_Factory(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<ShareContract.IShareView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    assert sharePresenterMembersInjector != null;
    this.sharePresenterMembersInjector = sharePresenterMembersInjector;
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside get().
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public SharePresenter get() {
    // Construction comes first and member injection second, because members can only be set on an
    // object that already exists; the injected instance is what get() returns.
    return MembersInjectors.injectMembers(
        sharePresenterMembersInjector,
        new SharePresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<ShareContract.IShareView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new SharePresenter_Factory(
        sharePresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
