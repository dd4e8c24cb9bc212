/*
 * Wires PayResultActivity's dependencies from a PayResultModule and a BaseComponent. After build
 * verifies that both are set, initialize creates the providers in dependency order, and inject
 * passes the activity to a members injector that draws on the presenter provider. The view and the
 * PayOrder are cached once per component, while the API and cache services are read again from the
 * BaseComponent on every request. Each presenter request yields a new PayResultPresenter, and all
 * of them share that one PayOrder.
 */
package cn.gardavan.memore.ui.pay.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.pay.PayResultActivity;
import cn.gardavan.memore.ui.pay.PayResultActivity_MembersInjector;
import cn.gardavan.memore.ui.pay.PayResultContract;
import cn.gardavan.memore.ui.pay.PayResultPresenter;
import cn.gardavan.memore.ui.pay.PayResultPresenter_Factory;
import cn.gardavan.memore.ui.pay.PayResultPresenter_MembersInjector;
import cn.gardavan.memore.ui.pay.model.PayOrder;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayResultComponent implements PayResultComponent {
  private MembersInjector<PayResultPresenter> payResultPresenterMembersInjector;

  private Provider<PayResultContract.IPayResultView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<PayOrder> providerPayOrderProvider;

  private Provider<PayResultPresenter> payResultPresenterProvider;

  private MembersInjector<PayResultActivity> payResultActivityMembersInjector;

  private DaggerPayResultComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * PayResultPresenter_Factory stores the provider references it receives and asserts they are
   * non-null. All four providers and the members injector must therefore be assigned before that
   * call; moving it earlier would hand it nulls.
   */
  private void initialize(final Builder builder) {  
    this.payResultPresenterMembersInjector = PayResultPresenter_MembersInjector.create();
    this.providerViewProvider =
        DoubleCheck.provider(PayResultModule_ProviderViewFactory.create(builder.payResultModule));
    // Each get() asks the BaseComponent again, and a null result throws NullPointerException.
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
    // Cached, so every presenter built by this component sees the same PayOrder object that the
    // module holds.
    this.providerPayOrderProvider =
        DoubleCheck.provider(PayResultModule_ProviderPayOrderFactory.create(builder.payResultModule));
    // Left uncached, so PayResultPresenter_Factory constructs a new presenter for each request.
    this.payResultPresenterProvider =
        PayResultPresenter_Factory.create(
            payResultPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerPayOrderProvider);
    this.payResultActivityMembersInjector =
        PayResultActivity_MembersInjector.create(payResultPresenterProvider);
  }

  @Override
  public void inject(PayResultActivity activity) {  
    payResultActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PayResultModule payResultModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    public PayResultComponent build() {  
      // A missing module or base component fails here with IllegalStateException naming the class.
      if (payResultModule == null) {
        throw new IllegalStateException(
            PayResultModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayResultComponent(this);
    }

    public Builder payResultModule(PayResultModule payResultModule) {  
      // Rejects null immediately, so build only has to catch a setter that was never called.
      this.payResultModule = Preconditions.checkNotNull(payResultModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
