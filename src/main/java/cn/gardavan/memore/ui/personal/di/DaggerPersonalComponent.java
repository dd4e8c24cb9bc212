/*
 * Wires the personal screen's object graph. The Builder collects a PersonalModule and a
 * BaseComponent, build() checks that both are set, and initialize chains the providers in
 * dependency order into a members injector for PersonalActivity. The view provider is wrapped in
 * DoubleCheck, so one component hands out one view instance. The API and cache providers ask the
 * BaseComponent on every get(), and the presenter provider builds a new presenter each time.
 */
package cn.gardavan.memore.ui.personal.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.personal.PersonalActivity;
import cn.gardavan.memore.ui.personal.PersonalActivity_MembersInjector;
import cn.gardavan.memore.ui.personal.PersonalContract;
import cn.gardavan.memore.ui.personal.PersonalPresenter;
import cn.gardavan.memore.ui.personal.PersonalPresenter_Factory;
import cn.gardavan.memore.ui.personal.PersonalPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonalComponent implements PersonalComponent {
  private MembersInjector<PersonalPresenter> personalPresenterMembersInjector;

  private Provider<PersonalContract.IPersonalView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<PersonalPresenter> personalPresenterProvider;

  private MembersInjector<PersonalActivity> personalActivityMembersInjector;

  private DaggerPersonalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is read by a later step, so moving the presenter provider above the
   * providers it takes would hand nulls to the factory.
   */
  private void initialize(final Builder builder) {
    this.personalPresenterMembersInjector = PersonalPresenter_MembersInjector.create();

    this.providerViewProvider =
        DoubleCheck.provider(PersonalModule_ProviderViewFactory.create(builder.personalModule));

    this.apiProvider =
        new Factory<APIService>() {
          // The BaseComponent is captured at initialize time; a null from api() throws
          // NullPointerException with the given message instead of reaching the presenter.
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

    this.personalPresenterProvider =
        PersonalPresenter_Factory.create(
            personalPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider);

    this.personalActivityMembersInjector =
        PersonalActivity_MembersInjector.create(personalPresenterProvider);
  }

  /**
   * Each call builds a new presenter through the provider chain and injects it into the given
   * activity.
   */
  @Override
  public void inject(PersonalActivity personalActivity) {
    personalActivityMembersInjector.injectMembers(personalActivity);
  }

  public static final class Builder {
    private PersonalModule personalModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both setters must be called before build(); a missing one throws IllegalStateException
     * naming the class, and the setters themselves reject null.
     */
    public PersonalComponent build() {
      if (personalModule == null) {
        throw new IllegalStateException(PersonalModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalComponent(this);
    }

    public Builder personalModule(PersonalModule personalModule) {
      this.personalModule = Preconditions.checkNotNull(personalModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
