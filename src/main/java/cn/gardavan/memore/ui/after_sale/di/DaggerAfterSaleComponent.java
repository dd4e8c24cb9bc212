/*
 * Assembles the after-sale injector from a Builder that holds AfterSaleModule and BaseComponent.
 * initialize wires one Provider per dependency. Module values are wrapped in DoubleCheck, so each
 * is computed once per component. The API and cache services are fetched from BaseComponent on
 * every request. All of these feed the presenter factory, and inject hands the activity to a
 * members injector that takes its presenter from that factory.
 */
package cn.gardavan.memore.ui.after_sale.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.after_sale.AfterSaleActivity;
import cn.gardavan.memore.ui.after_sale.AfterSaleActivity_MembersInjector;
import cn.gardavan.memore.ui.after_sale.AfterSaleContract;
import cn.gardavan.memore.ui.after_sale.AfterSalePresenter;
import cn.gardavan.memore.ui.after_sale.AfterSalePresenter_Factory;
import cn.gardavan.memore.ui.after_sale.AfterSalePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAfterSaleComponent implements AfterSaleComponent {
  private Provider<AfterSaleContract.IAfterSaleView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<String> providerOrderNoProvider;

  private Provider<Float> providerTotalPriceProvider;

  private Provider<AfterSalePresenter> afterSalePresenterProvider;

  private MembersInjector<AfterSalePresenter> afterSalePresenterMembersInjector;

  private MembersInjector<AfterSaleActivity> afterSaleActivityMembersInjector;

  /**
   * The component can only be made through Builder.build, which has already checked both inputs.
   */
  private DaggerAfterSaleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because the presenter factory below takes it as its first argument.
    this.afterSalePresenterMembersInjector = AfterSalePresenter_MembersInjector.create();

    this.providerViewProvider = DoubleCheck.provider(
        AfterSaleModule_ProviderViewFactory.create(builder.afterSaleModule));

    // This anonymous factory calls baseComponent.api() on each get instead of caching the result,
    // and fails with a NullPointerException if the base component returns null.
    this.apiProvider = new Factory<APIService>() {
      private final BaseComponent baseComponent = builder.baseComponent;

      @Override
      public APIService get() {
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

    this.providerOrderNoProvider = DoubleCheck.provider(
        AfterSaleModule_ProviderOrderNoFactory.create(builder.afterSaleModule));

    this.providerTotalPriceProvider = DoubleCheck.provider(
        AfterSaleModule_ProviderTotalPriceFactory.create(builder.afterSaleModule));

    // This provider is not wrapped in DoubleCheck, so the component keeps no single presenter and
    // every request goes through the factory. It must come after all five inputs are assigned,
    // because it captures those field values at this point.
    this.afterSalePresenterProvider =
        AfterSalePresenter_Factory.create(
            afterSalePresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerOrderNoProvider,
            providerTotalPriceProvider);

    // Built last because it needs the presenter provider.
    this.afterSaleActivityMembersInjector =
        AfterSaleActivity_MembersInjector.create(afterSalePresenterProvider);
  }

  @Override
  public void inject(AfterSaleActivity activity) {
    afterSaleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AfterSaleModule afterSaleModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one fails here with an IllegalStateException naming its
     * class, before any provider is wired.
     */
    public AfterSaleComponent build() {
      if (afterSaleModule == null) {
        throw new IllegalStateException(AfterSaleModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAfterSaleComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so build only has to detect a setter that was never
     * called.
     */
    public Builder afterSaleModule(AfterSaleModule afterSaleModule) {
      this.afterSaleModule = Preconditions.checkNotNull(afterSaleModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
