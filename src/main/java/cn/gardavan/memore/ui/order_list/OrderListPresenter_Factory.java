/*
 * Builds OrderListPresenter instances on demand. Each get pulls the view, API service and cache
 * service from their providers, constructs a presenter, and runs the members injector on it before
 * returning it. The four collaborators are fixed at construction, and create is the static way to
 * make one.
 */
package cn.gardavan.memore.ui.order_list;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  private final Provider<OrderListContract.IOrderListView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<OrderListContract.IOrderListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    // Assertions run only when enabled, so a null argument can otherwise be stored and fail later
    // inside get.
    assert orderListPresenterMembersInjector != null;
    this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  /**
   * Nothing is cached: each call builds a new presenter and calls get on the view, API and cache
   * providers in that order, so those providers decide whether the instances are shared.
   */
  @Override
  public OrderListPresenter get() {  
    return MembersInjectors.injectMembers(
        orderListPresenterMembersInjector,
        new OrderListPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<OrderListContract.IOrderListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    return new OrderListPresenter_Factory(
        orderListPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
