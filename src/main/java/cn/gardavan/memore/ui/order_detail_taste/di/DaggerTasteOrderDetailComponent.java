/*
 * Wires the dependencies of a TasteOrderDetailFragment. The Builder collects a
 * TasteOrderDetailModule and a parent OrderDetailComponent, and build rejects the call unless both
 * are set. The constructor then creates a chain of providers once: the view comes from the module,
 * and the API and cache services come from the parent. All three feed the presenter factory, whose
 * provider is handed to the fragment's members injector. inject uses that chain, so it only works
 * on a component obtained from build.
 */
package cn.gardavan.memore.ui.order_detail_taste.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.order_detail.di.OrderDetailComponent;
import cn.gardavan.memore.ui.order_detail_taste.TasteOrderDetailContract;
import cn.gardavan.memore.ui.order_detail_taste.TasteOrderDetailFragment;
import cn.gardavan.memore.ui.order_detail_taste.TasteOrderDetailFragment_MembersInjector;
import cn.gardavan.memore.ui.order_detail_taste.TasteOrderDetailPresenter;
import cn.gardavan.memore.ui.order_detail_taste.TasteOrderDetailPresenter_Factory;
import cn.gardavan.memore.ui.order_detail_taste.TasteOrderDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTasteOrderDetailComponent implements TasteOrderDetailComponent {
  private MembersInjector<TasteOrderDetailFragment> tasteOrderDetailFragmentMembersInjector;

  private MembersInjector<TasteOrderDetailPresenter> tasteOrderDetailPresenterMembersInjector;

  private Provider<TasteOrderDetailContract.IExperienceOrderDetailView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<TasteOrderDetailPresenter> tasteOrderDetailPresenterProvider;

  private DaggerTasteOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before the one that takes it, so the view, API and
   * cache providers come before the presenter factory, and the presenter provider comes before the
   * fragment injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.tasteOrderDetailPresenterMembersInjector =
        TasteOrderDetailPresenter_MembersInjector.create();
    // DoubleCheck caches the first view the module returns, so every presenter this component
    // creates gets the same view instance.
    this.providerViewProvider =
        DoubleCheck.provider(
            TasteOrderDetailModule_ProviderViewFactory.create(builder.tasteOrderDetailModule));
    // Asks the parent component for api() on every get rather than caching it. A null result
    // throws a NullPointerException with the given message.
    this.apiProvider =
        new Factory<APIService>() {
          private final OrderDetailComponent orderDetailComponent = builder.orderDetailComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                orderDetailComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.cacheProvider =
        new Factory<CacheService>() {
          private final OrderDetailComponent orderDetailComponent = builder.orderDetailComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                orderDetailComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in DoubleCheck, so this component does no caching of presenters itself.
    this.tasteOrderDetailPresenterProvider =
        TasteOrderDetailPresenter_Factory.create(
            tasteOrderDetailPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);
    this.tasteOrderDetailFragmentMembersInjector =
        TasteOrderDetailFragment_MembersInjector.create(tasteOrderDetailPresenterProvider);
  }

  @Override
  public void inject(TasteOrderDetailFragment fragment) {
    tasteOrderDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TasteOrderDetailModule tasteOrderDetailModule;

    private OrderDetailComponent orderDetailComponent;

    private Builder() {}

    /**
     * The setters already reject null, so an unset value is the only way either check can fail.
     * Each failure throws an IllegalStateException naming the missing class.
     */
    public TasteOrderDetailComponent build() {
      if (tasteOrderDetailModule == null) {
        throw new IllegalStateException(
            TasteOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (orderDetailComponent == null) {
        throw new IllegalStateException(OrderDetailComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTasteOrderDetailComponent(this);
    }

    /**
     * Returns the builder for chaining; calling it again replaces the earlier module.
     */
    public Builder tasteOrderDetailModule(TasteOrderDetailModule tasteOrderDetailModule) {
      this.tasteOrderDetailModule = Preconditions.checkNotNull(tasteOrderDetailModule);
      return this;
    }

    public Builder orderDetailComponent(OrderDetailComponent orderDetailComponent) {
      this.orderDetailComponent = Preconditions.checkNotNull(orderDetailComponent);
      return this;
    }
  }
}
