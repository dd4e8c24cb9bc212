/*
 * Implements ForgetPasswordComponent with providers created once in initialize and reused by each
 * inject call. The builder requires a ForgetPasswordModule and a BaseComponent. From them,
 * initialize builds a scoped view provider and two pass-through providers for BaseComponent.api()
 * and cache(). It feeds these into ForgetPasswordPresenter_Factory, whose provider the activity's
 * members injector consumes.
 */
package cn.gardavan.memore.ui.forget.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.forget.ForgetPasswordActivity;
import cn.gardavan.memore.ui.forget.ForgetPasswordActivity_MembersInjector;
import cn.gardavan.memore.ui.forget.ForgetPasswordContract;
import cn.gardavan.memore.ui.forget.ForgetPasswordPresenter;
import cn.gardavan.memore.ui.forget.ForgetPasswordPresenter_Factory;
import cn.gardavan.memore.ui.forget.ForgetPasswordPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector;

  private Provider<ForgetPasswordContract.IForgetPasswordView> providerViewProvider;

  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private DaggerForgetPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order; the presenter factory and activity injector capture the
   * field values at this point, so moving them earlier would hand them nulls.
   */
  private void initialize(final Builder builder) {

    this.forgetPasswordPresenterMembersInjector =
        ForgetPasswordPresenter_MembersInjector.create();
    // The module's view is memoised, so all presenters built by this component receive the same
    // view instance.
    this.providerViewProvider =
        DoubleCheck.provider(
            ForgetPasswordModule_ProviderViewFactory.create(builder.forgetPasswordModule));
    // Re-queries BaseComponent on every get(); checkNotNull turns a null service into an immediate
    // NullPointerException.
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
    // This provider is unscoped, so each inject creates a fresh ForgetPasswordPresenter.
    this.forgetPasswordPresenterProvider =
        ForgetPasswordPresenter_Factory.create(
            forgetPasswordPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);
    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(forgetPasswordPresenterProvider);
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    forgetPasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPasswordModule forgetPasswordModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both missing-dependency cases are rejected here with IllegalStateException, so initialize
     * can assume non-null module and base component.
     */
    public ForgetPasswordComponent build() {
      if (forgetPasswordModule == null) {
        throw new IllegalStateException(
            ForgetPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
    }

    public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
      // Rejects null eagerly, so a null module is reported at the setter rather than at build().
      this.forgetPasswordModule = Preconditions.checkNotNull(forgetPasswordModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
