/*
 * Builds a FundPresenter on each get. It pulls the view, API service and cache service from their
 * providers, calls the package-private constructor, then runs member injection on the new object
 * before returning it.
 */
package cn.gardavan.memore.ui.fund;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FundPresenter_Factory implements Factory<FundPresenter> {
  private final MembersInjector<FundPresenter> fundPresenterMembersInjector;

  /**
   * In DaggerFundComponent this provider is wrapped in DoubleCheck, so every presenter built there
   * gets the same fragment.
   */
  private final Provider<FundContract.IFundView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public FundPresenter_Factory(
      MembersInjector<FundPresenter> fundPresenterMembersInjector,
      Provider<FundContract.IFundView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    assert fundPresenterMembersInjector != null;
    this.fundPresenterMembersInjector = fundPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public FundPresenter get() {  
    // Nothing is cached here: two calls give two presenters, and each gets its own member
    // injection.
    return MembersInjectors.injectMembers(
      fundPresenterMembersInjector, new FundPresenter(
          mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Equivalent to the constructor; DaggerFundComponent builds the factory through this method.
   */
  public static Factory<FundPresenter> create(
      MembersInjector<FundPresenter> fundPresenterMembersInjector,
      Provider<FundContract.IFundView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    return new FundPresenter_Factory(
        fundPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
