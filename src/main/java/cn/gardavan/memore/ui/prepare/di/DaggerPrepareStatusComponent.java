/*
 * Wires the prepare-status screen together. The builder collects a PrepareStatusModule and a
 * BaseComponent, the constructor builds a chain of providers once, and inject hands a
 * PrepareStatusActivity its presenter. The view and order number come from the module and are
 * wrapped in DoubleCheck, so each is fetched once per component instance. The API and cache
 * services are read again from the BaseComponent on every get. The presenter provider combines
 * those four providers with the presenter members injector, and the activity members injector uses
 * that presenter provider.
 */
package cn.gardavan.memore.ui.prepare.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.prepare.PrepareStatusActivity;
import cn.gardavan.memore.ui.prepare.PrepareStatusActivity_MembersInjector;
import cn.gardavan.memore.ui.prepare.PrepareStatusContract;
import cn.gardavan.memore.ui.prepare.PrepareStatusPresenter;
import cn.gardavan.memore.ui.prepare.PrepareStatusPresenter_Factory;
import cn.gardavan.memore.ui.prepare.PrepareStatusPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrepareStatusComponent implements PrepareStatusComponent {
  private Provider<APIService> apiProvider;

  private Provider<PrepareStatusContract.IPrepareStatusView> providerViewProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<String> providerOrderNoProvider;

  private Provider<PrepareStatusPresenter> prepareStatusPresenterProvider;

  private MembersInjector<PrepareStatusPresenter> prepareStatusPresenterMembersInjector;

  private MembersInjector<PrepareStatusActivity> prepareStatusActivityMembersInjector;

  private DaggerPrepareStatusComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is assigned before anything that takes it as an argument.
   * Moving the presenter provider above the view, API, cache or order-number providers would pass
   * still-null fields into PrepareStatusPresenter_Factory.create.
   */
  private void initialize(final Builder builder) {

    this.prepareStatusPresenterMembersInjector =
        PrepareStatusPresenter_MembersInjector.create();

    this.providerViewProvider =
        DoubleCheck.provider(PrepareStatusModule_ProviderViewFactory.create(builder.prepareStatusModule));

    // Delegates to the parent component on each get instead of caching. A null return from api()
    // fails here with the message below rather than reaching the presenter.
    this.apiProvider = new Factory<APIService>() {
      // The reference is captured when this provider is created, so later changes to the builder
      // do not reach it.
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

    this.providerOrderNoProvider =
        DoubleCheck.provider(PrepareStatusModule_ProviderOrderNoFactory.create(builder.prepareStatusModule));

    this.prepareStatusPresenterProvider =
        PrepareStatusPresenter_Factory.create(
            prepareStatusPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerOrderNoProvider);

    this.prepareStatusActivityMembersInjector =
        PrepareStatusActivity_MembersInjector.create(prepareStatusPresenterProvider);
  }

  @Override
  public void inject(PrepareStatusActivity activity) {
    prepareStatusActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PrepareStatusModule prepareStatusModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one throws IllegalStateException naming its class,
     * so a half-configured builder never yields a component.
     */
    public PrepareStatusComponent build() {
      if (prepareStatusModule == null) {
        throw new IllegalStateException(PrepareStatusModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrepareStatusComponent(this);
    }

    public Builder prepareStatusModule(PrepareStatusModule prepareStatusModule) {
      this.prepareStatusModule = Preconditions.checkNotNull(prepareStatusModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
