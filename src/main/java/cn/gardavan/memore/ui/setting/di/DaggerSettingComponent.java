/*
 * Implements SettingComponent by building a chain of providers that supplies SettingActivity with
 * a SettingPresenter. Callers use builder(), set a SettingModule and a BaseComponent, then call
 * build(). The constructor's initialize call then wires four things in order: the view provider
 * from the module, the API and cache providers from the base component, the presenter factory on
 * top of those three, and the activity's members injector. inject only runs that last injector, so
 * all the wiring exists before any activity is injected.
 */
package cn.gardavan.memore.ui.setting.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.setting.SettingActivity;
import cn.gardavan.memore.ui.setting.SettingActivity_MembersInjector;
import cn.gardavan.memore.ui.setting.SettingContract;
import cn.gardavan.memore.ui.setting.SettingPresenter;
import cn.gardavan.memore.ui.setting.SettingPresenter_Factory;
import cn.gardavan.memore.ui.setting.SettingPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private Provider<SettingContract.ISettingView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.settingPresenterMembersInjector = SettingPresenter_MembersInjector.create();

    // DoubleCheck memoizes the module's view, so every presenter this component builds shares the
    // one view instance returned by the first get().
    this.providerViewProvider =
        DoubleCheck.provider(SettingModule_ProviderViewFactory.create(builder.settingModule));

    // Unlike the view, the API and cache providers are not memoized here: each get() asks the base
    // component again and throws NullPointerException with the message below if it returns null.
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

    // The presenter factory is unscoped, so each get() constructs a new SettingPresenter from the
    // three providers above.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            settingPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with an IllegalStateException naming the
     * absent class, rather than later during injection.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
