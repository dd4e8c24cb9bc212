/*
 * Assembles the BindTel screen's dependency graph. The builder requires both the module and the
 * base component, and construction wires a chain of providers once. The view provider is cached
 * per component, while the API and cache services are fetched from the base component on every
 * request. These three feed the presenter factory, whose provider in turn feeds the activity
 * injector that inject runs.
 */
package cn.gardavan.memore.ui.bindtel.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.bindtel.BindTelActivity;
import cn.gardavan.memore.ui.bindtel.BindTelActivity_MembersInjector;
import cn.gardavan.memore.ui.bindtel.BindTelContract;
import cn.gardavan.memore.ui.bindtel.BindTelPresenter;
import cn.gardavan.memore.ui.bindtel.BindTelPresenter_Factory;
import cn.gardavan.memore.ui.bindtel.BindTelPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindTelComponent implements BindTelComponent {
  private Provider<APIService> apiProvider;

  private Provider<BindTelContract.IBindTelView> providerViewProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<BindTelPresenter> bindTelPresenterProvider;

  private MembersInjector<BindTelPresenter> bindTelPresenterMembersInjector;

  private MembersInjector<BindTelActivity> bindTelActivityMembersInjector;

  private DaggerBindTelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.bindTelPresenterMembersInjector = BindTelPresenter_MembersInjector.create();

    // Wrapped in DoubleCheck so every presenter built by this component receives the same view
    // instance, matching the module's activity scope.
    this.providerViewProvider =
        DoubleCheck.provider(BindTelModule_ProviderViewFactory.create(builder.bindTelModule));

    // Each get delegates to the base component with no caching of its own; a null from api() fails
    // with the message below.
    this.apiProvider =
        new Factory<APIService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern as the API provider, reading cache() from the base component on every request.
    this.cacheProvider =
        new Factory<CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed after the three providers it takes, because their field values are read at this
    // point; moving it earlier would pass nulls.
    this.bindTelPresenterProvider =
        BindTelPresenter_Factory.create(
            bindTelPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.bindTelActivityMembersInjector =
        BindTelActivity_MembersInjector.create(bindTelPresenterProvider);
  }

  @Override
  public void inject(BindTelActivity activity) {
    bindTelActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BindTelModule bindTelModule;

    private BaseComponent baseComponent;

    private Builder() {}

    public BindTelComponent build() {
      // Both checks run before construction, so a component is never built with a missing part;
      // the setters below already reject null arguments.
      if (bindTelModule == null) {
        throw new IllegalStateException(BindTelModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindTelComponent(this);
    }

    public Builder bindTelModule(BindTelModule bindTelModule) {
      this.bindTelModule = Preconditions.checkNotNull(bindTelModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
