/*
 * Builds the dependency graph for the registration screen. The builder takes a RegisterModule and
 * the app-wide BaseComponent, initialize chains providers from both, and inject fills a
 * RegisterActivity's members. The view comes from the module and is cached for the component's
 * life. The API and cache services are requested from BaseComponent on every get. The presenter
 * provider is not wrapped in DoubleCheck, so this component does not cache the presenter.
 */
package cn.gardavan.memore.ui.register.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.register.RegisterActivity;
import cn.gardavan.memore.ui.register.RegisterActivity_MembersInjector;
import cn.gardavan.memore.ui.register.RegisterContract;
import cn.gardavan.memore.ui.register.RegisterPresenter;
import cn.gardavan.memore.ui.register.RegisterPresenter_Factory;
import cn.gardavan.memore.ui.register.RegisterPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<RegisterContract.IRegisterView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already ensured that both dependencies are set.
   */
  private DaggerRegisterComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is built after those it is given, ending with the activity
   * injector, which needs the presenter provider.
   */
  private void initialize(final Builder builder) {  
    this.registerPresenterMembersInjector =
        RegisterPresenter_MembersInjector.create();

    // DoubleCheck returns the first view obtained on every later get, which matches the module's
    // ActivityScope.
    this.providerViewProvider =
        DoubleCheck.provider(
            RegisterModule_ProviderViewFactory.create(builder.registerModule));

    this.apiProvider =
        new Factory<APIService>() {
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

    // Combines the presenter injector, the cached view and both services into one presenter
    // provider.
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            registerPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {  
    // Only the activity's presenter is set here; the presenter is made through
    // registerPresenterProvider.
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    /**
     * Both dependencies are required. A missing one makes build throw an IllegalStateException
     * naming its class, and the setters already reject null.
     */
    public RegisterComponent build() {  
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {  
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
