/*
 * Wires the shopping-cart screen's dependencies. The Builder collects a ShoppingCartModule and a
 * BaseComponent, and build rejects either one if it is missing. The constructor then builds a
 * chain of providers once. inject passes the activity to a members injector, which pulls a
 * ShoppingCartPresenter from that chain; the presenter's view comes from the module, and its API
 * and cache services come from the BaseComponent.
 */
package cn.gardavan.memore.ui.shopping_cart.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivity;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivity_MembersInjector;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartContract;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartPresenter;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartPresenter_Factory;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  private Provider<ShoppingCartContract.IShoppingCartView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

  private MembersInjector<ShoppingCartPresenter> shoppingCartPresenterMembersInjector;

  private MembersInjector<ShoppingCartActivity> shoppingCartActivityMembersInjector;

  private DaggerShoppingCartComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created before any provider that takes it as an argument,
   * and the activity injector comes last.
   */
  private void initialize(final Builder builder) {

    this.shoppingCartPresenterMembersInjector =
        ShoppingCartPresenter_MembersInjector.create();

    // DoubleCheck caches the first result, so this component hands out one view instance for its
    // whole life, in line with @ActivityScope on providerView.
    this.providerViewProvider =
        DoubleCheck.provider(
            ShoppingCartModule_ProviderViewFactory.create(builder.shoppingCartModule));

    // Not cached: each get asks baseComponent again and throws NullPointerException with this
    // message if it returns null.
    this.apiProvider =
        new Factory<APIService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern as the API provider, for the cache service.
    this.cacheProvider =
        new Factory<CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // A plain factory not wrapped in DoubleCheck, so each get builds a new presenter.
    this.shoppingCartPresenterProvider =
        ShoppingCartPresenter_Factory.create(
            shoppingCartPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.shoppingCartActivityMembersInjector =
        ShoppingCartActivity_MembersInjector.create(shoppingCartPresenterProvider);
  }

  @Override
  public void inject(ShoppingCartActivity shoppingCartActivity) {
    shoppingCartActivityMembersInjector.injectMembers(shoppingCartActivity);
  }

  public static final class Builder {
    private ShoppingCartModule shoppingCartModule;

    private BaseComponent baseComponent;

    private Builder() {}

    public ShoppingCartComponent build() {
      // build fails at once with IllegalStateException rather than leaving a null dependency to
      // surface later.
      if (shoppingCartModule == null) {
        throw new IllegalStateException(
            ShoppingCartModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingCartComponent(this);
    }

    public Builder shoppingCartModule(ShoppingCartModule shoppingCartModule) {
      // The setters reject null right away, so build's checks only catch a setter that was never
      // called.
      this.shoppingCartModule = Preconditions.checkNotNull(shoppingCartModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
