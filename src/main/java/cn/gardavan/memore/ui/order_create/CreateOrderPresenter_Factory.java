/*
 * Builds a new CreateOrderPresenter on each get(). It pulls the view, the API service, the cache
 * service and the cart commodity list from their providers and passes them to the constructor. It
 * then runs member injection on the new presenter before returning it. The factory stores no
 * presenter, so whether callers share one depends on how the component wraps it.
 */
package cn.gardavan.memore.ui.order_create;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class CreateOrderPresenter_Factory implements Factory<CreateOrderPresenter> {
  /**
   * Applied to every presenter after its constructor returns.
   */
  private final MembersInjector<CreateOrderPresenter> createOrderPresenterMembersInjector;
  private final Provider<CreateOrderContract.ICreateOrderView> mViewProvider;
  private final Provider<APIService> mApiServiceProvider;
  private final Provider<CacheService> mCacheServiceProvider;
  /**
   * Supplies the cart items the order is created from.
   */
  private final Provider<List<ShopcartCommodity>> commoditiesProvider;

  public CreateOrderPresenter_Factory(
      MembersInjector<CreateOrderPresenter> createOrderPresenterMembersInjector,
      Provider<CreateOrderContract.ICreateOrderView> mViewProvider,
      Provider<APIService> mApiServiceProvider,
      Provider<CacheService> mCacheServiceProvider,
      Provider<List<ShopcartCommodity>> commoditiesProvider) {
    assert createOrderPresenterMembersInjector != null;
    this.createOrderPresenterMembersInjector = createOrderPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mCacheServiceProvider != null;
    this.mCacheServiceProvider = mCacheServiceProvider;
    assert commoditiesProvider != null;
    this.commoditiesProvider = commoditiesProvider;
  }

  @Override
  public CreateOrderPresenter get() {
    // All four arguments are fetched before construction. Member injection runs only after the
    // constructor returns, so injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        createOrderPresenterMembersInjector,
        new CreateOrderPresenter(
            mViewProvider.get(),
            mApiServiceProvider.get(),
            mCacheServiceProvider.get(),
            commoditiesProvider.get()));
  }

  /**
   * Static entry point for the generated component; its parameters are in the same order as the
   * constructor's.
   */
  public static Factory<CreateOrderPresenter> create(
      MembersInjector<CreateOrderPresenter> createOrderPresenterMembersInjector,
      Provider<CreateOrderContract.ICreateOrderView> mViewProvider,
      Provider<APIService> mApiServiceProvider,
      Provider<CacheService> mCacheServiceProvider,
      Provider<List<ShopcartCommodity>> commoditiesProvider) {
    return new CreateOrderPresenter_Factory(
        createOrderPresenterMembersInjector,
        mViewProvider,
        mApiServiceProvider,
        mCacheServiceProvider,
        commoditiesProvider);
  }
}
