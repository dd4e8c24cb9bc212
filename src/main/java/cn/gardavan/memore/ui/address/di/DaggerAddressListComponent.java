/*
 * Builds the address-list object graph and injects it into AddressListActivity. A caller gets a
 * Builder, supplies an AddressListModule and a BaseComponent, and then calls build, which runs
 * initialize once to fill the providers. The view and the need-result flag come from the module
 * behind DoubleCheck, so each is fetched once per component, while the API and cache services are
 * requested from BaseComponent on every get. inject passes the activity to a members injector
 * built over the unscoped presenter provider.
 */
package cn.gardavan.memore.ui.address.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.address.AddressListActivity;
import cn.gardavan.memore.ui.address.AddressListActivity_MembersInjector;
import cn.gardavan.memore.ui.address.AddressListContract;
import cn.gardavan.memore.ui.address.AddressListPresenter;
import cn.gardavan.memore.ui.address.AddressListPresenter_Factory;
import cn.gardavan.memore.ui.address.AddressListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddressListComponent implements AddressListComponent {
  private Provider<AddressListContract.IAddressListView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<Boolean> providerNeedResultProvider;

  private Provider<AddressListPresenter> addressListPresenterProvider;

  private MembersInjector<AddressListPresenter> addressListPresenterMembersInjector;

  private MembersInjector<AddressListActivity> addressListActivityMembersInjector;

  private DaggerAddressListComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that receives it, because create takes the
   * field's current value, and moving the presenter factory above the flag provider would hand it
   * null.
   */
  private void initialize(final Builder builder) {  
    this.addressListPresenterMembersInjector =
        AddressListPresenter_MembersInjector.create();

    this.providerViewProvider =
        DoubleCheck.provider(
            AddressListModule_ProviderViewFactory.create(builder.addressListModule));

    // Calls api() on every get and throws NullPointerException with this message if BaseComponent
    // returns null.
    this.apiProvider =
        new Factory<APIService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wrapped in DoubleCheck, so the module is asked once and every presenter from this component
    // sees the same boolean.
    this.providerNeedResultProvider =
        DoubleCheck.provider(
            AddressListModule_ProviderNeedResultFactory.create(builder.addressListModule));

    // Unscoped, so each get yields a new presenter; the arguments must keep the order the
    // presenter factory expects: injector, view, API, cache, flag.
    this.addressListPresenterProvider =
        AddressListPresenter_Factory.create(
            addressListPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerNeedResultProvider);

    this.addressListActivityMembersInjector =
        AddressListActivity_MembersInjector.create(addressListPresenterProvider);
  }

  @Override
  public void inject(AddressListActivity activity) {  
    addressListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddressListModule addressListModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    /**
     * Fails with IllegalStateException naming whichever required input was never set, checking the
     * module first.
     */
    public AddressListComponent build() {  
      if (addressListModule == null) {
        throw new IllegalStateException(
            AddressListModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressListComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull and returns the builder for chaining; if it is
     * called twice, the last module is kept.
     */
    public Builder addressListModule(AddressListModule addressListModule) {  
      this.addressListModule = Preconditions.checkNotNull(addressListModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
