/*
 * Builds the object graph for the order detail screen. The Builder requires both an
 * OrderDetailModule and a BaseComponent, and initialize then wires the providers in dependency
 * order so each can be handed to the next. The view and the int array come from the module through
 * DoubleCheck and are shared per component instance. APIService and CacheService are fetched from
 * BaseComponent on every request. inject passes the activity to a members injector that draws an
 * OrderDetailPresenter from a factory built over these providers.
 */
package cn.gardavan.memore.ui.order_detail.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity_MembersInjector;
import cn.gardavan.memore.ui.order_detail.OrderDetailContract;
import cn.gardavan.memore.ui.order_detail.OrderDetailPresenter;
import cn.gardavan.memore.ui.order_detail.OrderDetailPresenter_Factory;
import cn.gardavan.memore.ui.order_detail.OrderDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Wrapped in DoubleCheck, so the module's providerView runs at most once and every consumer of
   * this component receives the same view.
   */
  private Provider<OrderDetailContract.IOrderDetailView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  /**
   * Also wrapped in DoubleCheck, so all consumers share the single array the module returns.
   */
  private Provider<int[]> providerIntsProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<OrderDetailPresenter>
      orderDetailPresenterMembersInjector;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already confirmed that both
   * dependencies are set; initialize relies on that.
   */
  private DaggerOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before it is passed to
   * OrderDetailPresenter_Factory.create, and the presenter provider before the activity injector,
   * otherwise null fields would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.orderDetailPresenterMembersInjector = OrderDetailPresenter_MembersInjector.create();

    this.providerViewProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProviderViewFactory.create(builder.orderDetailModule));

    // Not wrapped in DoubleCheck, so every get() calls baseComponent.api() again, and a null
    // result fails at once with a NullPointerException from checkNotNull.
    this.apiProvider =
        new Factory<APIService>() {
          // Captured when initialize runs, so later changes to the Builder do not reach this
          // provider.
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Behaves like apiProvider: no caching, and each get() asks BaseComponent and rejects null.
    this.cacheProvider =
        new Factory<CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerIntsProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProviderIntsFactory.create(builder.orderDetailModule));

    // The presenter provider is not scoped here, so whether each get() yields a new presenter is
    // up to OrderDetailPresenter_Factory; the view and array it receives are the shared ones.
    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(
            orderDetailPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerIntsProvider);

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
  }

  /**
   * Fills the activity's injected members from orderDetailPresenterProvider, so it must run before
   * the activity uses its presenter.
   */
  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    orderDetailActivityMembersInjector.injectMembers(orderDetailActivity);
  }

  /**
   * Passes the parent's APIService through to callers of this component; each call goes back to
   * BaseComponent.
   */
  @Override
  public APIService api() {
    return apiProvider.get();
  }

  @Override
  public CacheService cache() {
    return cacheProvider.get();
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing type; for example, calling
     * build() after only orderDetailModule(...) reports that BaseComponent must be set.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * Rejects null immediately, so the null checks in build() only catch setters that were never
     * called.
     */
    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
