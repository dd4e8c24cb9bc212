/*
 * Wires the fund screen's objects from a FundModule holding the view and a BaseComponent supplying
 * shared services. Initialize builds every provider once, and inject uses them to give
 * FundActivity a presenter. The view provider is wrapped so it is computed at most once per
 * component. The API and cache providers ask the BaseComponent on every call, and each injection
 * builds a new presenter.
 */
package cn.gardavan.memore.ui.fund.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.fund.FundActivity;
import cn.gardavan.memore.ui.fund.FundActivity_MembersInjector;
import cn.gardavan.memore.ui.fund.FundContract;
import cn.gardavan.memore.ui.fund.FundPresenter;
import cn.gardavan.memore.ui.fund.FundPresenter_Factory;
import cn.gardavan.memore.ui.fund.FundPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFundComponent implements FundComponent {
  private MembersInjector<FundPresenter> fundPresenterMembersInjector;

  private Provider<FundContract.IFundView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<FundPresenter> fundPresenterProvider;

  private MembersInjector<FundActivity> fundActivityMembersInjector;

  private DaggerFundComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the ones it is handed to, because factories keep the references
   * they receive at creation. Moving a line above its dependency would pass null in.
   */
  private void initialize(final Builder builder) {

    this.fundPresenterMembersInjector = FundPresenter_MembersInjector.create();

    // DoubleCheck keeps the first result, so every presenter made by this component sees the same
    // view.
    this.providerViewProvider =
        DoubleCheck.provider(FundModule_ProviderViewFactory.create(builder.fundModule));

    // Delegates to the BaseComponent on every get; a null api result raises a NullPointerException
    // with this message.
    this.apiProvider =
        new Factory<APIService>() {
          // Read once when the factory is created, so later changes to the builder do not affect
          // it.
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

    // Not scoped: each get constructs a new FundPresenter with freshly fetched services.
    this.fundPresenterProvider =
        FundPresenter_Factory.create(
            fundPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.fundActivityMembersInjector =
        FundActivity_MembersInjector.create(fundPresenterProvider);
  }

  @Override
  public void inject(FundActivity activity) {
    // The activity's presenter is taken from fundPresenterProvider during this call.
    fundActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FundModule fundModule;

    private BaseComponent baseComponent;

    private Builder() {}

    public FundComponent build() {
      // Both inputs are required. A missing one fails here with an IllegalStateException naming
      // its type, rather than later during injection.
      if (fundModule == null) {
        throw new IllegalStateException(FundModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFundComponent(this);
    }

    public Builder fundModule(FundModule fundModule) {
      // A null module is rejected at once, so build never sees one.
      this.fundModule = Preconditions.checkNotNull(fundModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
