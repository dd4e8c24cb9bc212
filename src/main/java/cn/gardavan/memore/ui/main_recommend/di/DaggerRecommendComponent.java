/*
 * Wires the recommend fragment's dependencies. Builder collects a RecommendModule and a
 * MainComponent, and build refuses to continue unless both are set. initialize then chains the
 * providers. The module's view binding, cached once per component, and the API and cache services
 * read from MainComponent feed a presenter factory. That factory feeds the fragment's members
 * injector, which inject uses.
 */
package cn.gardavan.memore.ui.main_recommend.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main_recommend.RecommendContract;
import cn.gardavan.memore.ui.main_recommend.RecommendFragment;
import cn.gardavan.memore.ui.main_recommend.RecommendFragment_MembersInjector;
import cn.gardavan.memore.ui.main_recommend.RecommendPresenter;
import cn.gardavan.memore.ui.main_recommend.RecommendPresenter_Factory;
import cn.gardavan.memore.ui.main_recommend.RecommendPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRecommendComponent implements RecommendComponent {
  private MembersInjector<RecommendPresenter> recommendPresenterMembersInjector;
  private Provider<RecommendContract.IRecommendView> providerViewProvider;
  private Provider<APIService> apiProvider;
  private Provider<CacheService> cacheProvider;
  private Provider<RecommendPresenter> recommendPresenterProvider;
  private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

  private DaggerRecommendComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.recommendPresenterMembersInjector = RecommendPresenter_MembersInjector.create();

    // DoubleCheck keeps the first result, so providerView runs at most once per component, which
    // matches its fragment scope.
    this.providerViewProvider =
        DoubleCheck.provider(RecommendModule_ProviderViewFactory.create(builder.recommendModule));

    // Asks mainComponent again on every get without keeping the result. A null service becomes a
    // NullPointerException with the message below.
    this.apiProvider = new Factory<APIService>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public APIService get() {
        return Preconditions.checkNotNull(
            mainComponent.api(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheProvider = new Factory<CacheService>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public CacheService get() {
        return Preconditions.checkNotNull(
            mainComponent.cache(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter provider is not wrapped in DoubleCheck, so every get builds a new presenter.
    // The three providers above must be assigned first, because their current values are passed in
    // here.
    this.recommendPresenterProvider =
        RecommendPresenter_Factory.create(
            recommendPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.recommendFragmentMembersInjector =
        RecommendFragment_MembersInjector.create(recommendPresenterProvider);
  }

  @Override
  public void inject(RecommendFragment activity) {
    recommendFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RecommendModule recommendModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * The module is checked before the main component, so when both are missing the message names
     * the module.
     */
    public RecommendComponent build() {
      if (recommendModule == null) {
        throw new IllegalStateException(RecommendModule.class.getCanonicalName() + " must be set");
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecommendComponent(this);
    }

    public Builder recommendModule(RecommendModule recommendModule) {
      // A null argument fails here with NullPointerException, while a never-set module fails later
      // in build with IllegalStateException.
      this.recommendModule = Preconditions.checkNotNull(recommendModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
