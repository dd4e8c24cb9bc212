/*
 * Builds the dependency graph for the tasting-order fragment. The builder collects a
 * TasteOrderModule and the parent OrderListComponent, and initialize chains providers for the
 * view, API service, cache service and presenter. inject hands the fragment to a members injector
 * built on the presenter provider. The view is cached per component through DoubleCheck, while the
 * API and cache services are fetched from the parent component on every request.
 */
package cn.gardavan.memore.ui.order_taste.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.order_taste.TasteOrderContract;
import cn.gardavan.memore.ui.order_taste.TasteOrderFragment;
import cn.gardavan.memore.ui.order_taste.TasteOrderFragment_MembersInjector;
import cn.gardavan.memore.ui.order_taste.TasteOrderPresenter;
import cn.gardavan.memore.ui.order_taste.TasteOrderPresenter_Factory;
import cn.gardavan.memore.ui.order_taste.TasteOrderPresenter_MembersInjector;
import cn.gardavan.memore.ui.order_list.di.OrderListComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerTasteOrderComponent implements TasteOrderComponent  {
  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private MembersInjector<TasteOrderPresenter> tasteOrderPresenterMembersInjector;

  private Provider<TasteOrderPresenter> tasteOrderPresenterProvider;

  private MembersInjector<TasteOrderFragment> tasteOrderFragmentMembersInjector;

  private Provider<TasteOrderContract.ITasteOrderView> providerViewProvider;

  /**
   * Only reachable through Builder.build, which has already checked that both inputs are present.
   */
  private DaggerTasteOrderComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is created before anything that takes it, ending with the
   * fragment injector that needs the presenter provider.
   */
  private void initialize(final Builder builder) {  
    this.tasteOrderPresenterMembersInjector =
        TasteOrderPresenter_MembersInjector.create();

    // DoubleCheck makes repeated gets return the first view instance, matching the FragmentScope
    // on providerView.
    this.providerViewProvider =
        DoubleCheck.provider(
            TasteOrderModule_ProviderViewFactory.create(builder.tasteOrderModule));

    // Delegates to the parent component on each get; a null from api() raises a
    // NullPointerException with this message instead of reaching the presenter.
    this.apiProvider =
        new Factory<APIService>() {
          // Captured once when initialize runs, so later changes to the builder do not affect this
          // provider.
          private final OrderListComponent orderListComponent = builder.orderListComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                orderListComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<CacheService>() {
          private final OrderListComponent orderListComponent = builder.orderListComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                orderListComponent.cache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not wrapped in DoubleCheck, so no caching is added at this level for the presenter.
    this.tasteOrderPresenterProvider =
        TasteOrderPresenter_Factory.create(
            tasteOrderPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider);

    this.tasteOrderFragmentMembersInjector =
        TasteOrderFragment_MembersInjector.create(tasteOrderPresenterProvider);
  }

  @Override
  public void inject(TasteOrderFragment tasteOrderFragment) {  
    // Passes the fragment to the injector created from tasteOrderPresenterProvider, which supplies
    // the fragment's injected fields.
    tasteOrderFragmentMembersInjector.injectMembers(tasteOrderFragment);
  }

  public static final class Builder {
    private TasteOrderModule tasteOrderModule;

    private OrderListComponent orderListComponent;

    private Builder() {  
    }

    /**
     * The checks are explicit because the setters only reject null arguments. A setter that is
     * never called leaves its field null, and build then throws an IllegalStateException naming
     * the missing type.
     */
    public TasteOrderComponent build() {
      if (tasteOrderModule == null) {
        throw new IllegalStateException(TasteOrderModule.class.getCanonicalName() + " must be set");
      }
      if (orderListComponent == null) {
        throw new IllegalStateException(OrderListComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTasteOrderComponent(this);
    }

    public Builder tasteOrderModule(TasteOrderModule tasteOrderModule) {
      this.tasteOrderModule = Preconditions.checkNotNull(tasteOrderModule);
      return this;
    }

    public Builder orderListComponent(OrderListComponent orderListComponent) {
      this.orderListComponent = Preconditions.checkNotNull(orderListComponent);
      return this;
    }
  }
}
