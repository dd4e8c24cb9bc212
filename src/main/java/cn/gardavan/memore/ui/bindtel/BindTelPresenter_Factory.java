/*
 * Builds a new BindTelPresenter each time get is called. It pulls the view, API service and cache
 * service from their providers, then runs the members injector on the new instance.
 */
package cn.gardavan.memore.ui.bindtel;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindTelPresenter_Factory implements Factory<BindTelPresenter> {
  private final MembersInjector<BindTelPresenter> bindTelPresenterMembersInjector;

  private final Provider<BindTelContract.IBindTelView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  /**
   * Stores the four dependencies; the asserts only check them when Java assertions are enabled.
   */
  public BindTelPresenter_Factory(MembersInjector<BindTelPresenter> bindTelPresenterMembersInjector, Provider<BindTelContract.IBindTelView> mViewProvider, Provider<APIService> apiServiceProvider, Provider<CacheService> cacheServiceProvider) {  
    assert bindTelPresenterMembersInjector != null;
    this.bindTelPresenterMembersInjector = bindTelPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  /**
   * Constructor injection runs first, then bindTelPresenterMembersInjector runs on the fully built
   * instance. Nothing is cached, so each call returns a new presenter.
   */
  @Override
  public BindTelPresenter get() {  
    return MembersInjectors.injectMembers(bindTelPresenterMembersInjector, new BindTelPresenter(mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Same as the constructor, but returned as a Factory.
   */
  public static Factory<BindTelPresenter> create(MembersInjector<BindTelPresenter> bindTelPresenterMembersInjector, Provider<BindTelContract.IBindTelView> mViewProvider, Provider<APIService> apiServiceProvider, Provider<CacheService> cacheServiceProvider) {  
    return new BindTelPresenter_Factory(bindTelPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
