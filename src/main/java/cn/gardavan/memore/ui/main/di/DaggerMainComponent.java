/*
 * Builds the main screen's object graph. The Builder collects a MainModule and a BaseComponent,
 * and initialize then wires the providers in dependency order, so each one receives the providers
 * created before it. The view provider is wrapped so it returns one instance per component. The
 * API and cache providers pass every call on to the parent BaseComponent and reject null. The
 * presenter factory combines the view, API and cache providers with a members injector, and the
 * activity injector takes its presenter from that factory when inject runs.
 */
package cn.gardavan.memore.ui.main.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.main.MainActivity_MembersInjector;
import cn.gardavan.memore.ui.main.MainContract;
import cn.gardavan.memore.ui.main.MainPresenter;
import cn.gardavan.memore.ui.main.MainPresenter_Factory;
import cn.gardavan.memore.ui.main.MainPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<MainContract.IMainView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each field is read by a later assignment. Moving
   * mainPresenterProvider above apiProvider or cacheProvider would hand the factory null
   * providers.
   */
  private void initialize(final Builder builder) {

    this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create();

    // DoubleCheck memoizes the module's view, so every presenter built by this component shares
    // the same view instance.
    this.providerViewProvider =
        DoubleCheck.provider(MainModule_ProviderViewFactory.create(builder.mainModule));

    // This provider is not memoized: each get() calls baseComponent.api() again, and a null result
    // fails with NullPointerException carrying the message below.
    this.apiProvider =
        new Factory<APIService>() {
          // The reference is read once, when the factory is created, so setting a different
          // BaseComponent on the builder afterwards does not reach it.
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

    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            mainPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // The activity injector obtains its presenter from mainPresenterProvider, which is not wrapped
    // in DoubleCheck here.
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Exposed so components that depend on this one can obtain the parent's APIService; each call
   * reaches BaseComponent again.
   */
  @Override
  public APIService api() {
    return apiProvider.get();
  }

  @Override
  public CacheService cache() {
    return cacheProvider.get();
  }

  public static final class Builder {
    private MainModule mainModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both parts are mandatory. A missing one fails here with an IllegalStateException naming its
     * class, rather than later inside a provider.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so build() only finds an unset field when the setter was
     * never called.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
