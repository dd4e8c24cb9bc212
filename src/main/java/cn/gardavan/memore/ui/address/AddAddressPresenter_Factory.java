/*
 * Creates AddAddressPresenter instances for injection. get pulls a view, an API service and a
 * cache service from the three providers and passes them to the constructor. It then runs the
 * members injector on the new object before returning it. Nothing is cached here, so each get
 * constructs a new presenter. The constructor's null assertions only take effect when Java
 * assertions are enabled.
 */
package cn.gardavan.memore.ui.address;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddAddressPresenter_Factory implements Factory<AddAddressPresenter> {
  private final MembersInjector<AddAddressPresenter> addAddressPresenterMembersInjector;

  private final Provider<AddAddressContract.IAddAddressView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public AddAddressPresenter_Factory(
      MembersInjector<AddAddressPresenter> addAddressPresenterMembersInjector,
      Provider<AddAddressContract.IAddAddressView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    assert addAddressPresenterMembersInjector != null;
    this.addAddressPresenterMembersInjector = addAddressPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public AddAddressPresenter get() {
    // Construction comes first and member injection second, so injected members are set on an
    // object that has already finished its constructor.
    return MembersInjectors.injectMembers(
        addAddressPresenterMembersInjector,
        new AddAddressPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor; all four must be
   * non-null for get to work.
   */
  public static Factory<AddAddressPresenter> create(
      MembersInjector<AddAddressPresenter> addAddressPresenterMembersInjector,
      Provider<AddAddressContract.IAddAddressView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new AddAddressPresenter_Factory(
        addAddressPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
