/*
 * Builds TastePresenter instances for dependency injection. Each get pulls the view, API service
 * and cache service from their providers, constructs a new presenter, then runs the members
 * injector on it. Nothing is kept here, so every call yields a fresh presenter, which also
 * re-reads the saved feed in its constructor.
 */
package cn.gardavan.memore.ui.main_taste;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TastePresenter_Factory implements Factory<TastePresenter> {
  private final MembersInjector<TastePresenter> tastePresenterMembersInjector;

  private final Provider<TasteContract.ITasteView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public TastePresenter_Factory(
      MembersInjector<TastePresenter> tastePresenterMembersInjector,
      Provider<TasteContract.ITasteView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later, in
    // get.
    assert tastePresenterMembersInjector != null;
    this.tastePresenterMembersInjector = tastePresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public TastePresenter get() {
    // The constructor runs before member injection, so fields injected this way are still unset
    // inside TastePresenter's constructor.
    return MembersInjectors.injectMembers(
        tastePresenterMembersInjector,
        new TastePresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Static entry point that returns the same thing as the constructor, used when wiring a
   * component.
   */
  public static Factory<TastePresenter> create(
      MembersInjector<TastePresenter> tastePresenterMembersInjector,
      Provider<TasteContract.ITasteView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new TastePresenter_Factory(
        tastePresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
