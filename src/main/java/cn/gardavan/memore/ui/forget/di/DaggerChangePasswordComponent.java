/*
 * Implements ChangePasswordComponent by wiring a chain of providers once, at construction, and
 * reusing it for every inject call. The builder must receive both a ChangePasswordModule and a
 * BaseComponent. build() then runs initialize, which creates the presenter's members injector, a
 * scoped view provider and two providers that forward to BaseComponent.api() and cache(). It then
 * builds a presenter factory fed by those, and finally the activity's members injector that
 * inject() delegates to.
 */
package cn.gardavan.memore.ui.forget.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.forget.ChangePasswordActivity;
import cn.gardavan.memore.ui.forget.ChangePasswordActivity_MembersInjector;
import cn.gardavan.memore.ui.forget.ChangePasswordContract;
import cn.gardavan.memore.ui.forget.ChangePasswordPresenter;
import cn.gardavan.memore.ui.forget.ChangePasswordPresenter_Factory;
import cn.gardavan.memore.ui.forget.ChangePasswordPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private Provider<ChangePasswordContract.IChangePasswordView> providerViewProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerChangePasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is read by the ones built after it, so reordering these
   * assignments would pass a still-null field into a later factory.
   */
  private void initialize(final Builder builder) {

    this.changePasswordPresenterMembersInjector =
        ChangePasswordPresenter_MembersInjector.create();
    // DoubleCheck memoises the module's view, so every presenter this component builds shares one
    // view object.
    this.providerViewProvider =
        DoubleCheck.provider(
            ChangePasswordModule_ProviderViewFactory.create(builder.changePasswordModule));
    // Each get() asks BaseComponent.api() again rather than caching; a null result fails fast in
    // checkNotNull with a NullPointerException.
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
    // Not wrapped in DoubleCheck, so each activity injection constructs a new
    // ChangePasswordPresenter.
    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            changePasswordPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider);
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(changePasswordPresenterProvider);
  }

  @Override
  public void inject(ChangePasswordActivity activty) {
    changePasswordActivityMembersInjector.injectMembers(activty);
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Calling build() without either setter throws IllegalStateException naming the missing class,
     * before any provider is created.
     */
    public ChangePasswordComponent build() {
      if (changePasswordModule == null) {
        throw new IllegalStateException(
            ChangePasswordModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      // Passing null here throws at once, so build() only ever sees null when the setter was never
      // called.
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
