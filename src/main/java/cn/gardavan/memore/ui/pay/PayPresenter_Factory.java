/*
 * Creates PayPresenter instances from seven inputs: six providers supply constructor arguments,
 * and a members injector finishes each new presenter. Nothing is cached, so every get reads every
 * provider again and builds a fresh presenter.
 */
package cn.gardavan.memore.ui.pay;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> payPresenterMembersInjector;
  private final Provider<PayContract.IPayView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;
  private final Provider<String> orderNoProvider;
  /**
   * Boxed types let price and flag travel as providers. The constructor's float and boolean
   * parameters unbox them, so a provider returning null throws a NullPointerException during get.
   */
  private final Provider<Float> totalPriceProvider;
  private final Provider<Boolean> isOpenOrderListProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<PayContract.IPayView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<String> orderNoProvider,
      Provider<Float> totalPriceProvider,
      Provider<Boolean> isOpenOrderListProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get.
    assert payPresenterMembersInjector != null;
    this.payPresenterMembersInjector = payPresenterMembersInjector;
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
    assert isOpenOrderListProvider != null;
    this.isOpenOrderListProvider = isOpenOrderListProvider;
  }

  @Override
  public PayPresenter get() {
    // The presenter is constructed first, then the injector runs on it, and that instance is
    // returned. Arguments follow the constructor order: view, API, cache, order number, price,
    // flag.
    return MembersInjectors.injectMembers(
        payPresenterMembersInjector,
        new PayPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            orderNoProvider.get(),
            totalPriceProvider.get(),
            isOpenOrderListProvider.get()));
  }

  /**
   * Only forwards to the constructor; callers must supply the providers in the same order.
   */
  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<PayContract.IPayView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<String> orderNoProvider,
      Provider<Float> totalPriceProvider,
      Provider<Boolean> isOpenOrderListProvider) {
    return new PayPresenter_Factory(
        payPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        orderNoProvider,
        totalPriceProvider,
        isOpenOrderListProvider);
  }
}
