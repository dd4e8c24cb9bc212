/*
 * Wires PayActivity's dependencies from a PayModule and a BaseComponent. Building checks that both
 * are present, initialize creates the providers once, and inject hands the activity to a members
 * injector backed by the presenter provider. The view and module values are cached per component
 * through DoubleCheck. The API and cache services are fetched from the BaseComponent on every
 * request, and a new PayPresenter is made each time one is needed.
 */
package cn.gardavan.memore.ui.pay.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.pay.PayActivity;
import cn.gardavan.memore.ui.pay.PayActivity_MembersInjector;
import cn.gardavan.memore.ui.pay.PayContract;
import cn.gardavan.memore.ui.pay.PayPresenter;
import cn.gardavan.memore.ui.pay.PayPresenter_Factory;
import cn.gardavan.memore.ui.pay.PayPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayComponent implements PayComponent {
  private MembersInjector<PayPresenter> payPresenterMembersInjector;

  private Provider<PayContract.IPayView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<String> providerOrderNoProvider;

  private Provider<Float> providerTotalPriceProvider;

  private Provider<Boolean> providerIsOpenOrderListProvider;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private DaggerPayComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each provider field must be assigned before it is passed to
   * PayPresenter_Factory.create, because a field read before its assignment would pass null.
   */
  private void initialize(final Builder builder) {  
    this.payPresenterMembersInjector = PayPresenter_MembersInjector.create();
    // DoubleCheck keeps the first value it obtains, so later requests within this component reuse
    // it.
    this.providerViewProvider =
        DoubleCheck.provider(PayModule_ProviderViewFactory.create(builder.payModule));
    // This provider is not cached. Every get() calls baseComponent.api() again and throws
    // NullPointerException with the message if the call returns null.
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
    this.providerOrderNoProvider =
        DoubleCheck.provider(PayModule_ProviderOrderNoFactory.create(builder.payModule));
    this.providerTotalPriceProvider =
        DoubleCheck.provider(PayModule_ProviderTotalPriceFactory.create(builder.payModule));
    this.providerIsOpenOrderListProvider =
        DoubleCheck.provider(PayModule_ProviderIsOpenOrderListFactory.create(builder.payModule));
    // Not wrapped in DoubleCheck, so each presenter request builds a fresh PayPresenter.
    this.payPresenterProvider =
        PayPresenter_Factory.create(
            payPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerOrderNoProvider,
            providerTotalPriceProvider,
            providerIsOpenOrderListProvider);
    this.payActivityMembersInjector = PayActivity_MembersInjector.create(payPresenterProvider);
  }

  @Override
  public void inject(PayActivity activity) {  
    payActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PayModule payModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    public PayComponent build() {  
      // Both parts are required. A missing one fails here with IllegalStateException naming its
      // class, before any provider is created.
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    public Builder payModule(PayModule payModule) {  
      // Null is rejected at once, and calling this again replaces the earlier module.
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
