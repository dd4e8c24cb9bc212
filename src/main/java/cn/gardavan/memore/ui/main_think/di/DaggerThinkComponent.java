/*
 * Wires the think screen's object graph: initialize builds providers in dependency order from the
 * builder's module and parent component, and inject hands a fragment to the members injector that
 * fills it with a presenter. The view comes from ThinkModule and is memoised once per component,
 * while the API and cache services are fetched from MainComponent on every get. Create it through
 * builder(), setting both thinkModule and mainComponent before build().
 */
package cn.gardavan.memore.ui.main_think.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main_think.ThinkContract;
import cn.gardavan.memore.ui.main_think.ThinkFragment;
import cn.gardavan.memore.ui.main_think.ThinkFragment_MembersInjector;
import cn.gardavan.memore.ui.main_think.ThinkPresenter;
import cn.gardavan.memore.ui.main_think.ThinkPresenter_Factory;
import cn.gardavan.memore.ui.main_think.ThinkPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerThinkComponent implements ThinkComponent {
  private MembersInjector<ThinkPresenter> thinkPresenterMembersInjector;

  private Provider<ThinkContract.IThinkView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<ThinkPresenter> thinkPresenterProvider;

  private MembersInjector<ThinkFragment> thinkFragmentMembersInjector;

  private DaggerThinkComponent(Builder builder) {
    // Active only when the JVM runs with assertions enabled; the constructor is private and only
    // build() calls it, passing itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the ones that take it, ending with the fragment
   * injector that needs the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.thinkPresenterMembersInjector =
        ThinkPresenter_MembersInjector.create();
    // DoubleCheck memoises the module's view, so every request within this component gets the same
    // instance, matching its FragmentScope.
    this.providerViewProvider =
        DoubleCheck.provider(ThinkModule_ProviderViewFactory.create(builder.thinkModule));
    this.apiProvider =
        new Factory<APIService>() {
          // The parent component is read from the builder when the graph is built, so later
          // builder changes are not seen.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public APIService get() {
            // Each get asks MainComponent again and throws NullPointerException with this message
            // if it returns null.
            return Preconditions.checkNotNull(
                mainComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.cacheProvider =
        new Factory<CacheService>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                mainComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.thinkPresenterProvider =
        ThinkPresenter_Factory.create(
            thinkPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);
    this.thinkFragmentMembersInjector =
        ThinkFragment_MembersInjector.create(thinkPresenterProvider);
  }

  @Override
  public void inject(ThinkFragment fragment) {
    thinkFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ThinkModule thinkModule;

    private MainComponent mainComponent;

    private Builder() {}

    public ThinkComponent build() {
      // Both dependencies are mandatory, so a missing one fails here with IllegalStateException
      // rather than later at injection.
      if (thinkModule == null) {
        throw new IllegalStateException(
            ThinkModule.class.getCanonicalName() + " must be set");
      }
      if (mainComponent == null) {
        throw new IllegalStateException(
            MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThinkComponent(this);
    }

    public Builder thinkModule(ThinkModule thinkModule) {
      // Passing null fails at once with NullPointerException instead of being stored.
      this.thinkModule = Preconditions.checkNotNull(thinkModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
