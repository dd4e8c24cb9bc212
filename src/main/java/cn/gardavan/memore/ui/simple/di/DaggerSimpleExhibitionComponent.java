/*
 * Wires SimpleExhibitionActivity to its presenter. The Builder collects a SimpleExhibitionModule
 * and a BaseComponent, build() checks both are set, and initialize() chains providers: the view
 * comes from the module once per component, the API and cache services are fetched from the base
 * component on demand, a presenter factory combines the three, and the activity injector hands
 * that factory to inject(). All providers are created once in the constructor and only read
 * afterwards.
 */
package cn.gardavan.memore.ui.simple.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.simple.SimpleExhibitionActivity;
import cn.gardavan.memore.ui.simple.SimpleExhibitionActivity_MembersInjector;
import cn.gardavan.memore.ui.simple.SimpleExhibitionContract;
import cn.gardavan.memore.ui.simple.SimpleExhibitionPresenter;
import cn.gardavan.memore.ui.simple.SimpleExhibitionPresenter_Factory;
import cn.gardavan.memore.ui.simple.SimpleExhibitionPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSimpleExhibitionComponent implements SimpleExhibitionComponent {
  private Provider<SimpleExhibitionContract.ISimpleExhibitionView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<SimpleExhibitionPresenter> simpleExhibitionPresenterProvider;

  private MembersInjector<SimpleExhibitionPresenter> simpleExhibitionPresenterMembersInjector;

  private MembersInjector<SimpleExhibitionActivity> simpleExhibitionActivityMembersInjector;

  private DaggerSimpleExhibitionComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before being passed to a factory that stores it, so
   * moving a line above its inputs would hand null to create().
   */
  private void initialize(final Builder builder) {  
    this.simpleExhibitionPresenterMembersInjector =
        SimpleExhibitionPresenter_MembersInjector.create();

    // DoubleCheck memoizes the module's view, so every presenter built by this component shares
    // the same view instance.
    this.providerViewProvider =
        DoubleCheck.provider(
            SimpleExhibitionModule_ProviderViewFactory.create(builder.simpleExhibitionModule));

    this.apiProvider =
        new Factory<APIService>() {
          // The base component is captured here; api() is called again on every get(), and a null
          // result throws NullPointerException.
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<CacheService>() {
          // Same pattern as the API provider, reading cache() instead.
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This factory caches nothing, so each get() builds a new presenter around the shared view.
    this.simpleExhibitionPresenterProvider =
        SimpleExhibitionPresenter_Factory.create(
            simpleExhibitionPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.simpleExhibitionActivityMembersInjector =
        SimpleExhibitionActivity_MembersInjector.create(simpleExhibitionPresenterProvider);
  }

  @Override
  public void inject(SimpleExhibitionActivity activity) {  
    simpleExhibitionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SimpleExhibitionModule simpleExhibitionModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    /**
     * Both dependencies are required; a missing one raises IllegalStateException naming its class.
     */
    public SimpleExhibitionComponent build() {  
      if (simpleExhibitionModule == null) {
        throw new IllegalStateException(SimpleExhibitionModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSimpleExhibitionComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException; calling a setter twice keeps the
     * last value.
     */
    public Builder simpleExhibitionModule(SimpleExhibitionModule simpleExhibitionModule) {  
      this.simpleExhibitionModule = Preconditions.checkNotNull(simpleExhibitionModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
