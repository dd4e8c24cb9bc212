/*
 * Builds a PayResultPresenter on each get() call by pulling the view, API service, cache service
 * and PayOrder from their providers. The new instance then goes through the members injector
 * before it is returned. Nothing is cached here, so any reuse depends on how the supplied
 * providers behave.
 */
package cn.gardavan.memore.ui.pay;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.pay.model.PayOrder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final MembersInjector<PayResultPresenter> payResultPresenterMembersInjector;

  private final Provider<PayResultContract.IPayResultView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PayOrder> payOrderProvider;

  public PayResultPresenter_Factory(
      MembersInjector<PayResultPresenter> payResultPresenterMembersInjector,
      Provider<PayResultContract.IPayResultView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PayOrder> payOrderProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside get().
    assert payResultPresenterMembersInjector != null;
    this.payResultPresenterMembersInjector = payResultPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert payOrderProvider != null;
    this.payOrderProvider = payOrderProvider;
  }

  @Override
  public PayResultPresenter get() {
    // Providers are read in constructor-argument order, and member injection runs after
    // construction, so the returned presenter has been through both steps.
    return MembersInjectors.injectMembers(
        payResultPresenterMembersInjector,
        new PayResultPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            payOrderProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but returned as the Factory interface type.
   */
  public static Factory<PayResultPresenter> create(
      MembersInjector<PayResultPresenter> payResultPresenterMembersInjector,
      Provider<PayResultContract.IPayResultView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PayOrder> payOrderProvider) {
    return new PayResultPresenter_Factory(
        payResultPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        payOrderProvider);
  }
}
