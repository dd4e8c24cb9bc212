/*
 * Creates a presenter on each get call: it pulls the view, both services, the order number and the
 * total price from their providers, unboxes the price to a float, constructs the presenter, then
 * runs the presenter's members injector on the new instance before returning it.
 */
package cn.gardavan.memore.ui.after_sale;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AfterSalePresenter_Factory implements Factory<AfterSalePresenter> {
  private final MembersInjector<AfterSalePresenter> afterSalePresenterMembersInjector;
  private final Provider<AfterSaleContract.IAfterSaleView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;
  private final Provider<String> orderNoProvider;
  /**
   * Boxed because providers hold objects; get unboxes it.
   */
  private final Provider<Float> totalPriceProvider;

  public AfterSalePresenter_Factory(MembersInjector<AfterSalePresenter> afterSalePresenterMembersInjector, Provider<AfterSaleContract.IAfterSaleView> mViewProvider, Provider<APIService> apiServiceProvider, Provider<CacheService> cacheServiceProvider, Provider<String> orderNoProvider, Provider<Float> totalPriceProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert afterSalePresenterMembersInjector != null;
    this.afterSalePresenterMembersInjector = afterSalePresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert orderNoProvider != null;
    this.orderNoProvider = orderNoProvider;
    assert totalPriceProvider != null;
    this.totalPriceProvider = totalPriceProvider;
  }

  @Override
  public AfterSalePresenter get() {  
    // Providers are queried anew on every call, so two get calls yield two distinct presenters; a
    // null total-price value would fail on floatValue.
    return MembersInjectors.injectMembers(afterSalePresenterMembersInjector, new AfterSalePresenter(mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get(), orderNoProvider.get(), totalPriceProvider.get().floatValue()));
  }

  /**
   * Static entry point equal to the constructor, with the same argument order.
   */
  public static Factory<AfterSalePresenter> create(MembersInjector<AfterSalePresenter> afterSalePresenterMembersInjector, Provider<AfterSaleContract.IAfterSaleView> mViewProvider, Provider<APIService> apiServiceProvider, Provider<CacheService> cacheServiceProvider, Provider<String> orderNoProvider, Provider<Float> totalPriceProvider) {  
    return new AfterSalePresenter_Factory(afterSalePresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider, orderNoProvider, totalPriceProvider);
  }
}
