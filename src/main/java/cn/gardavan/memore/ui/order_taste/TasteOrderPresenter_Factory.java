/*
 * Creates a TasteOrderPresenter on each get by pulling the view, API and cache service from their
 * providers, passing them to the constructor, and then running the members injector on the new
 * instance. Nothing is cached here, so every get yields a fresh presenter with its own item list
 * and page state.
 */
package cn.gardavan.memore.ui.order_taste;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TasteOrderPresenter_Factory implements Factory<TasteOrderPresenter> {
  private final MembersInjector<TasteOrderPresenter> tasteOrderPresenterMembersInjector;
  private final Provider<TasteOrderContract.ITasteOrderView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;

  /**
   * These asserts check for null only when JVM assertions are enabled.
   */
  public TasteOrderPresenter_Factory(MembersInjector<TasteOrderPresenter> tasteOrderPresenterMembersInjector, Provider<TasteOrderContract.ITasteOrderView> mViewProvider, Provider<APIService> apiServiceProvider, Provider<CacheService> cacheServiceProvider) {  
    assert tasteOrderPresenterMembersInjector != null;
    this.tasteOrderPresenterMembersInjector = tasteOrderPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public TasteOrderPresenter get() {
    // Construction comes before member injection, so the action registration done in the
    // constructor has already happened when injectSetupListener runs on the instance, and the same
    // instance is returned.
    return MembersInjectors.injectMembers(tasteOrderPresenterMembersInjector, new TasteOrderPresenter(mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<TasteOrderPresenter> create(MembersInjector<TasteOrderPresenter> tasteOrderPresenterMembersInjector, Provider<TasteOrderContract.ITasteOrderView> mViewProvider, Provider<APIService> apiServiceProvider, Provider<CacheService> cacheServiceProvider) {  
      return new TasteOrderPresenter_Factory(tasteOrderPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
