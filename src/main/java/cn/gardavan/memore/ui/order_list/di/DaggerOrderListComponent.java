/*
 * Builds the dependency graph for the order list screen. The Builder collects an OrderListModule
 * and a BaseComponent. initialize then wires providers so that inject gives an OrderListActivity
 * an OrderListPresenter built from the module's view plus the API and cache services taken from
 * the BaseComponent. The view provider is wrapped in DoubleCheck, so one view instance is reused
 * for the life of this component, while API and cache lookups go back to the BaseComponent on
 * every call.
 */
package cn.gardavan.memore.ui.order_list.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.order_list.OrderListActivity;
import cn.gardavan.memore.ui.order_list.OrderListActivity_MembersInjector;
import cn.gardavan.memore.ui.order_list.OrderListContract;
import cn.gardavan.memore.ui.order_list.OrderListPresenter;
import cn.gardavan.memore.ui.order_list.OrderListPresenter_Factory;
import cn.gardavan.memore.ui.order_list.OrderListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOrderListComponent implements OrderListComponent {
  private MembersInjector<OrderListActivity> orderListActivityMembersInjector;
  private Provider<APIService> apiProvider;
  private Provider<CacheService> cacheProvider;
  private MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;
  private Provider<OrderListContract.IOrderListView> providerViewProvider;
  private Provider<OrderListPresenter> orderListPresenterProvider;

  /**
   * Only reachable through Builder.build, which has already checked that both dependencies are
   * set.
   */
  private DaggerOrderListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the provider that takes it as an argument,
   * because the argument is read when the later one is built. The presenter factory needs the
   * injector, view, API and cache providers, and the activity injector needs the presenter
   * factory.
   */
  private void initialize(final Builder builder) {
    this.orderListPresenterMembersInjector = OrderListPresenter_MembersInjector.create();
    // DoubleCheck keeps the first value the module returns and hands back that same instance
    // afterwards, matching the ActivityScope on providerView.
    this.providerViewProvider = DoubleCheck.provider(OrderListModule_ProviderViewFactory.create(builder.orderListModule));
    this.apiProvider = new Factory<APIService>() {
      private final BaseComponent baseComponent = builder.baseComponent;

      @Override
      public APIService get() {
        // Each get asks the BaseComponent again, with no caching here; a null result throws
        // NullPointerException with this message instead of reaching the presenter.
        return Preconditions.checkNotNull(
            baseComponent.api(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheProvider = new Factory<CacheService>() {
      private final BaseComponent baseComponent = builder.baseComponent;

      @Override
      public CacheService get() {
        return Preconditions.checkNotNull(
            baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderListPresenterProvider = OrderListPresenter_Factory.create(orderListPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);
    this.orderListActivityMembersInjector = OrderListActivity_MembersInjector.create(orderListPresenterProvider);
  }

  @Override
  public void inject(OrderListActivity activity) {
    // Hands the activity to the injector built in initialize, which supplies its presenter through
    // orderListPresenterProvider.
    orderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public APIService api() {
    return apiProvider.get();
  }

  @Override
  public CacheService cache() {
    return cacheProvider.get();
  }

  public static final class Builder {
    private OrderListModule orderListModule;
    private BaseComponent baseComponent;

    private Builder() {
    }

    public OrderListComponent build() {
      // Both dependencies are required; a missing one fails here with IllegalStateException naming
      // the class, rather than later during injection.
      if (orderListModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }  if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderListComponent(this);
    }

    public Builder orderListModule(OrderListModule orderListModule) {
      // A null argument is rejected at once with NullPointerException, so build only has to check
      // for setters that were never called.
      this.orderListModule = Preconditions.checkNotNull(orderListModule) ;
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent) ;
      return this;
    }
  }
}
