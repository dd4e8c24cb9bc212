/*
 * Builds AccountPresenter instances for Dagger. Each get call takes a view, an APIService and a
 * CacheService from their providers, constructs a new presenter, and runs the members injector on
 * it before returning it. The injector and the three providers are fixed at construction.
 */
package cn.gardavan.memore.ui.account;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> accountPresenterMembersInjector;

  private final Provider<AccountContract.IAccountView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public AccountPresenter_Factory(
      MembersInjector<AccountPresenter> accountPresenterMembersInjector,
      Provider<AccountContract.IAccountView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider shows up later
    // as a NullPointerException inside get.
    assert accountPresenterMembersInjector != null;
    this.accountPresenterMembersInjector = accountPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public AccountPresenter get() {  
    // Nothing is cached here: every call creates a fresh presenter and then runs member injection
    // on it.
    return MembersInjectors.injectMembers(
      accountPresenterMembersInjector, new AccountPresenter(
          mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * This is equivalent to calling the constructor and keeps the same argument order: injector,
   * view, API service, cache service.
   */
  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> accountPresenterMembersInjector,
      Provider<AccountContract.IAccountView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    return new AccountPresenter_Factory(
        accountPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
