/*
 * Builds the add-address object graph and injects it into AddAddressActivity. A caller first gets
 * a Builder, sets both an AddAddressModule and a BaseComponent, and then calls build, which runs
 * initialize once to fill every provider field. The view comes from the module behind DoubleCheck,
 * so it is fetched once per component, while the API and cache services are requested from
 * BaseComponent on every get. inject hands the activity to a members injector built over the
 * unscoped presenter provider.
 */
package cn.gardavan.memore.ui.address.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.address.AddAddressActivity;
import cn.gardavan.memore.ui.address.AddAddressActivity_MembersInjector;
import cn.gardavan.memore.ui.address.AddAddressContract;
import cn.gardavan.memore.ui.address.AddAddressPresenter;
import cn.gardavan.memore.ui.address.AddAddressPresenter_Factory;
import cn.gardavan.memore.ui.address.AddAddressPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddAddressComponent implements AddAddressComponent {
  private Provider<AddAddressContract.IAddAddressView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<AddAddressPresenter> addAddressPresenterProvider;

  private MembersInjector<AddAddressPresenter> addAddressPresenterMembersInjector;

  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;

  private DaggerAddAddressComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that receives it, because create takes the
   * field's current value, and moving the presenter factory higher would hand it null.
   */
  private void initialize(final Builder builder) {  
    this.addAddressPresenterMembersInjector =
        AddAddressPresenter_MembersInjector.create();

    this.providerViewProvider =
        DoubleCheck.provider(
            AddAddressModule_ProviderViewFactory.create(builder.addAddressModule));

    // Keeps baseComponent in a final field and calls api() on each get, leaving any reuse to
    // BaseComponent; a null result throws NullPointerException with this message.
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

    // Not wrapped in DoubleCheck, so each get builds a new presenter from the shared view, the
    // current services and the presenter members injector.
    this.addAddressPresenterProvider =
        AddAddressPresenter_Factory.create(
            addAddressPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.addAddressActivityMembersInjector =
        AddAddressActivity_MembersInjector.create(addAddressPresenterProvider);
  }

  @Override
  public void inject(AddAddressActivity activity) {  
    addAddressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddAddressModule addAddressModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    /**
     * Fails with IllegalStateException naming whichever required input was never set, checking the
     * module first.
     */
    public AddAddressComponent build() {  
      if (addAddressModule == null) {
        throw new IllegalStateException(AddAddressModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddAddressComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull and returns the builder for chaining; if it is
     * called twice, the last module is kept.
     */
    public Builder addAddressModule(AddAddressModule addAddressModule) {  
      this.addAddressModule = Preconditions.checkNotNull(addAddressModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
