/*
 * Builds and runs the account screen's injection graph. The Builder collects an AccountModule and
 * a BaseComponent, and initialize wires providers for the view, API service and cache service into
 * a presenter factory. inject hands that factory to the activity's members injector. Both builder
 * values are required: the setters reject null and build throws IllegalStateException if either
 * was never set. The view provider is wrapped in DoubleCheck, so one view instance is reused per
 * component, while the API and cache providers ask BaseComponent again on every get.
 */
package cn.gardavan.memore.ui.account.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.account.AccountActivity;
import cn.gardavan.memore.ui.account.AccountActivity_MembersInjector;
import cn.gardavan.memore.ui.account.AccountContract;
import cn.gardavan.memore.ui.account.AccountPresenter;
import cn.gardavan.memore.ui.account.AccountPresenter_Factory;
import cn.gardavan.memore.ui.account.AccountPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountComponent implements AccountComponent {
  private Provider<APIService> apiProvider;

  private Provider<AccountContract.IAccountView> providerViewProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<AccountPresenter> accountPresenterMembersInjector;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private DaggerAccountComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before it is passed into the factory that
   * uses it, so the presenter's inputs come first and the activity injector comes last.
   */
  private void initialize(final Builder builder) {

    this.accountPresenterMembersInjector = AccountPresenter_MembersInjector.create();

    this.providerViewProvider =
        DoubleCheck.provider(AccountModule_ProviderViewFactory.create(builder.accountModule));

    // Delegates to BaseComponent.api() on every get; a null result fails through checkNotNull with
    // the message shown, not silently.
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

    // Unlike the view provider, this factory is not wrapped in DoubleCheck, so it is not cached by
    // this component.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(
            accountPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.accountActivityMembersInjector =
        AccountActivity_MembersInjector.create(accountPresenterProvider);
  }

  @Override
  public void inject(AccountActivity activity) {
    // Only fills the activity's injected members; the activity must already exist, and calling
    // this again re-injects from the same providers.
    accountActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AccountModule accountModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both required values are checked here rather than in the constructor, so a missing module or
     * base component surfaces as IllegalStateException naming the class.
     */
    public AccountComponent build() {
      if (accountModule == null) {
        throw new IllegalStateException(AccountModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountComponent(this);
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
