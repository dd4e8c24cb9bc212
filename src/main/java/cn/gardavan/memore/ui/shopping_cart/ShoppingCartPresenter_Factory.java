/*
 * Builds ShoppingCartPresenter for Dagger. Each get call pulls the view, API service and cache
 * service from their providers and constructs a new presenter. It then runs the members injector
 * on that presenter before returning it. No instance is kept here, so every call yields a fresh
 * presenter.
 */
package cn.gardavan.memore.ui.shopping_cart;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  private final MembersInjector<ShoppingCartPresenter> shoppingCartPresenterMembersInjector;

  private final Provider<ShoppingCartContract.IShoppingCartView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public ShoppingCartPresenter_Factory(
      MembersInjector<ShoppingCartPresenter> shoppingCartPresenterMembersInjector,
      Provider<ShoppingCartContract.IShoppingCartView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    // These asserts only check for null when assertions are enabled; otherwise a null is stored
    // and fails with a NullPointerException on the first get.
    assert shoppingCartPresenterMembersInjector != null;
    this.shoppingCartPresenterMembersInjector = shoppingCartPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public ShoppingCartPresenter get() {  
    // Constructor injection happens first and member injection second, so the constructor can rely
    // only on its arguments, not on injected members.
    return MembersInjectors.injectMembers(
        shoppingCartPresenterMembersInjector,
        new ShoppingCartPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Static entry point that just wraps the four providers, with no validation beyond the
   * constructor's asserts.
   */
  public static Factory<ShoppingCartPresenter> create(
      MembersInjector<ShoppingCartPresenter> shoppingCartPresenterMembersInjector,
      Provider<ShoppingCartContract.IShoppingCartView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    return new ShoppingCartPresenter_Factory(
        shoppingCartPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
