/*
 * Wires the login screen's objects from a LoginModule holding the view and a BaseComponent
 * supplying shared services. Initialize builds every provider once, and inject uses them to give
 * LoginActivity a presenter. The view provider is wrapped so it is computed at most once per
 * component. The API and cache providers ask the BaseComponent on every call, and each injection
 * builds a new presenter.
 */
package cn.gardavan.memore.ui.login.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.login.LoginActivity_MembersInjector;
import cn.gardavan.memore.ui.login.LoginContract;
import cn.gardavan.memore.ui.login.LoginPresenter;
import cn.gardavan.memore.ui.login.LoginPresenter_Factory;
import cn.gardavan.memore.ui.login.LoginPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginContract.ILoginView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {  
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
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create();

    // DoubleCheck keeps the first result, so every presenter made by this component sees the same
    // fragment.
    this.providerViewProvider =
        DoubleCheck.provider(
            LoginModule_ProviderViewFactory.create(builder.loginModule));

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

    // Not scoped: each get constructs a new LoginPresenter with freshly fetched services.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {  
    // The activity's presenter is taken from loginPresenterProvider during this call.
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    public LoginComponent build() {  
      // Both inputs are required. A missing one fails here with an IllegalStateException naming
      // its type, rather than later during injection.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {  
      // A null module is rejected at once, so build never sees one.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
