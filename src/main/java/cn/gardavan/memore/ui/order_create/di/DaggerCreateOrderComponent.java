/*
 * Wires the create-order screen. A Builder collects the CreateOrderModule and the BaseComponent,
 * and build() refuses to go on without both. initialize() then chains providers so that inject()
 * can give the activity its presenter. The view and commodity list come from the module and are
 * cached per component. The API and cache services are fetched from BaseComponent on each request,
 * and the presenter factory combines all four.
 */
package cn.gardavan.memore.ui.order_create.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.order_create.CreateOrderActivity;
import cn.gardavan.memore.ui.order_create.CreateOrderActivity_MembersInjector;
import cn.gardavan.memore.ui.order_create.CreateOrderContract;
import cn.gardavan.memore.ui.order_create.CreateOrderPresenter;
import cn.gardavan.memore.ui.order_create.CreateOrderPresenter_Factory;
import cn.gardavan.memore.ui.order_create.CreateOrderPresenter_MembersInjector;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerCreateOrderComponent implements CreateOrderComponent {
  private Provider<CreateOrderContract.ICreateOrderView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<List<ShopcartCommodity>> providerCommoditiesProvider;

  private Provider<CreateOrderPresenter> createOrderPresenterProvider;

  private MembersInjector<CreateOrderPresenter> createOrderPresenterMembersInjector;

  private MembersInjector<CreateOrderActivity> createOrderActivityMembersInjector;

  private DaggerCreateOrderComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each create() captures the provider fields assigned before it, so moving
   * the presenter factory or the activity injector above its inputs would hand it null fields.
   */
  private void initialize(final Builder builder) {  
    this.createOrderPresenterMembersInjector =
        CreateOrderPresenter_MembersInjector.create();

    // DoubleCheck keeps the first value, so every presenter built by this component gets the same
    // view.
    this.providerViewProvider =
        DoubleCheck.provider(
            CreateOrderModule_ProviderViewFactory.create(builder.createOrderModule));

    // Each get() asks BaseComponent.api() again; nothing is cached at this level.
    this.apiProvider =
        new Factory<APIService>() {
          // The parent component is captured when initialize() runs, so later changes to the
          // builder do not reach it.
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

    // Also cached by DoubleCheck, so repeated presenters share one commodity list.
    this.providerCommoditiesProvider =
        DoubleCheck.provider(
            CreateOrderModule_ProviderCommoditiesFactory.create(builder.createOrderModule));

    // Not wrapped in DoubleCheck, so each request builds a fresh presenter.
    this.createOrderPresenterProvider =
        CreateOrderPresenter_Factory.create(
            createOrderPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerCommoditiesProvider);

    this.createOrderActivityMembersInjector =
        CreateOrderActivity_MembersInjector.create(createOrderPresenterProvider);
  }

  @Override
  public void inject(CreateOrderActivity activity) {  
    // Delegates to the activity injector, which pulls a presenter from
    // createOrderPresenterProvider.
    createOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CreateOrderModule createOrderModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    /**
     * Both inputs are required; a missing one throws IllegalStateException naming the missing
     * class.
     */
    public CreateOrderComponent build() {  
      if (createOrderModule == null) {
        throw new IllegalStateException(CreateOrderModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateOrderComponent(this);
    }

    public Builder createOrderModule(CreateOrderModule createOrderModule) {  
      // Null is rejected here, at the setter, rather than later at build().
      this.createOrderModule = Preconditions.checkNotNull(createOrderModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
