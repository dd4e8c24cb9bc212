/*
 * Builds the object graph for the goods detail screen: a Builder collects a GoodsDetailModule and
 * a BaseComponent, and the private constructor wires providers for the view, the API and cache
 * services, the commodity id and a flag. It combines them into a presenter provider and an
 * activity members injector, and inject hands a GoodsDetailActivity to that injector. Module
 * values are cached per component through DoubleCheck, while the API and cache services are asked
 * of the BaseComponent on each get.
 */
package cn.gardavan.memore.ui.goods.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity_MembersInjector;
import cn.gardavan.memore.ui.goods.GoodsDetailContract;
import cn.gardavan.memore.ui.goods.GoodsDetailPresenter;
import cn.gardavan.memore.ui.goods.GoodsDetailPresenter_Factory;
import cn.gardavan.memore.ui.goods.GoodsDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsDetailComponent implements GoodsDetailComponent {
  private Provider<GoodsDetailContract.IGoodsDetailView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<Integer> providerCommodityIdProvider;

  private Provider<Boolean> providerBooleanProvider;

  private Provider<GoodsDetailPresenter> goodsDetailPresenterProvider;

  private MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector;

  private MembersInjector<GoodsDetailActivity> goodsDetailActivityMembersInjector;

  private DaggerGoodsDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any provider that takes it, so the presenter
   * provider receives all five inputs and the activity injector receives the presenter provider;
   * reordering would pass fields that are still null.
   */
  private void initialize(final Builder builder) {

    this.goodsDetailPresenterMembersInjector =
        GoodsDetailPresenter_MembersInjector.create();

    // DoubleCheck keeps the first value from the module factory and returns it again, once per
    // component instance; the commodity id and the flag below are cached the same way.
    this.providerViewProvider =
        DoubleCheck.provider(
            GoodsDetailModule_ProviderViewFactory.create(
                builder.goodsDetailModule));

    this.apiProvider =
        new Factory<APIService>() {
          // The BaseComponent is copied out of the builder when this provider is made, but api()
          // is only called on each get, and a null result throws NullPointerException with the
          // message below.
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

    this.providerCommodityIdProvider =
        DoubleCheck.provider(
            GoodsDetailModule_ProviderCommodityIdFactory.create(
                builder.goodsDetailModule));

    this.providerBooleanProvider =
        DoubleCheck.provider(
            GoodsDetailModule_ProviderBooleanFactory.create(
                builder.goodsDetailModule));

    // Not wrapped in DoubleCheck, so this component keeps no presenter instance of its own; how
    // each get builds one is left to the presenter factory.
    this.goodsDetailPresenterProvider =
        GoodsDetailPresenter_Factory.create(
            goodsDetailPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerCommodityIdProvider,
            providerBooleanProvider);

    this.goodsDetailActivityMembersInjector =
        GoodsDetailActivity_MembersInjector.create(goodsDetailPresenterProvider);
  }

  @Override
  public void inject(GoodsDetailActivity activity) {
    goodsDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GoodsDetailModule goodsDetailModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both parts are required: build throws IllegalStateException naming whichever is unset,
     * checking the module first, so with neither set the message names GoodsDetailModule.
     */
    public GoodsDetailComponent build() {
      if (goodsDetailModule == null) {
        throw new IllegalStateException(GoodsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsDetailComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull instead of waiting for build; the baseComponent
     * setter does the same, and both return this for chaining.
     */
    public Builder goodsDetailModule(GoodsDetailModule goodsDetailModule) {
      this.goodsDetailModule = Preconditions.checkNotNull(goodsDetailModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
