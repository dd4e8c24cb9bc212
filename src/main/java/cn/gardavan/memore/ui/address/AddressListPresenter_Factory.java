/*
 * Builds AddressListPresenter instances for dependency injection. Each get() pulls a view, an API
 * service, a cache service and the result flag from its providers, constructs a new presenter, and
 * then runs the members injector on it. Nothing is cached, so every call yields a fresh presenter.
 */
package cn.gardavan.memore.ui.address;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {
  private final MembersInjector<AddressListPresenter> addressListPresenterMembersInjector;
  private final Provider<AddressListContract.IAddressListView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;
  private final Provider<Boolean> isNeedResultProvider;

  public AddressListPresenter_Factory(
      MembersInjector<AddressListPresenter> addressListPresenterMembersInjector,
      Provider<AddressListContract.IAddressListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Boolean> isNeedResultProvider) {
    // These asserts only check for null when assertions are enabled; otherwise a null provider
    // shows up later, inside get().
    assert addressListPresenterMembersInjector != null;
    this.addressListPresenterMembersInjector = addressListPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert isNeedResultProvider != null;
    this.isNeedResultProvider = isNeedResultProvider;
  }

  @Override
  public AddressListPresenter get() {
    // The constructor runs first and member injection second, so the presenter exists before its
    // members are set; the Boolean from isNeedResultProvider is unboxed here, so a null value
    // would throw NullPointerException.
    return MembersInjectors.injectMembers(
        addressListPresenterMembersInjector,
        new AddressListPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            isNeedResultProvider.get()));
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same five arguments.
   */
  public static Factory<AddressListPresenter> create(
      MembersInjector<AddressListPresenter> addressListPresenterMembersInjector,
      Provider<AddressListContract.IAddressListView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Boolean> isNeedResultProvider) {
    return new AddressListPresenter_Factory(addressListPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider, isNeedResultProvider);
  }
}
