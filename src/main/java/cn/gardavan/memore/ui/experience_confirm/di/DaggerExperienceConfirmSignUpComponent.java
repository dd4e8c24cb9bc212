/*
 * Wires the sign-up confirm screen together. A Builder collects the screen module and the shared
 * BaseComponent, and build() rejects either if it is missing. The private constructor then runs
 * initialize() once to link the providers into a chain that ends in the activity injector. The
 * view provider is wrapped in DoubleCheck so each component reuses one view. The API and cache
 * providers forward every get() to the BaseComponent, and the presenter factory combines all three
 * for inject().
 */
package cn.gardavan.memore.ui.experience_confirm.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpActivity;
import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpActivity_MembersInjector;
import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpContract;
import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpPresenter;
import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpPresenter_Factory;
import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExperienceConfirmSignUpComponent implements ExperienceConfirmSignUpComponent {
  /**
   * Each provider field below is assigned once in initialize() and only read afterwards, so
   * inject() must never run before initialization finishes.
   */
  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<ExperienceConfirmSignUpPresenter> experienceConfirmSignUpPresenterProvider;

  private MembersInjector<ExperienceConfirmSignUpPresenter>
      experienceConfirmSignUpPresenterMembersInjector;

  private MembersInjector<ExperienceConfirmSignUpActivity> experienceConfirmSignUpActivityMembersInjector;

  private Provider<ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView> providerViewProvider;

  private DaggerExperienceConfirmSignUpComponent(Builder builder) {
    assert builder != null;
    // Everything is wired here in the constructor, so a component returned by build() is ready to
    // inject without further calls.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because the presenter factory below takes this injector as its first argument.
    this.experienceConfirmSignUpPresenterMembersInjector =
        ExperienceConfirmSignUpPresenter_MembersInjector.create();
    // DoubleCheck caches the first value it gets from the module factory, so every presenter built
    // by this component sees the same view reference.
    this.providerViewProvider =
        DoubleCheck.provider(
            ExperienceConfirmSignUpModule_ProviderViewFactory.create(
                builder.experienceConfirmSignUpModule));
    this.apiProvider =
        new Factory<APIService>() {
          // The BaseComponent is captured when initialize() runs, so a later change to the builder
          // does not affect this provider.
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            // Calls api() again on every get() without caching, and throws a NullPointerException
            // with this message if the BaseComponent returns null.
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.cacheProvider =
        new Factory<CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            // Same pattern as the API provider: cache() is called on each get(), and a null result
            // fails at once instead of reaching the presenter.
            return Preconditions.checkNotNull(
                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The four providers are passed as they are at this point, so each must already be assigned;
    // moving this block above them would hand the factory null references.
    this.experienceConfirmSignUpPresenterProvider =
        ExperienceConfirmSignUpPresenter_Factory.create(
            experienceConfirmSignUpPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider);
    // Must come after the presenter provider, which it receives as its only input.
    this.experienceConfirmSignUpActivityMembersInjector =
        ExperienceConfirmSignUpActivity_MembersInjector.create(
            experienceConfirmSignUpPresenterProvider);
  }

  @Override
  public void inject(ExperienceConfirmSignUpActivity loginActivity) {
    // Hands the activity to the injector, which fills its presenter from the factory chain above;
    // this provider is not wrapped in DoubleCheck here.
    experienceConfirmSignUpActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private ExperienceConfirmSignUpModule experienceConfirmSignUpModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here with the canonical class name, not later
     * during injection.
     */
    public ExperienceConfirmSignUpComponent build() {
      if (experienceConfirmSignUpModule == null) {
        throw new IllegalStateException(
            ExperienceConfirmSignUpModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExperienceConfirmSignUpComponent(this);
    }

    public Builder experienceConfirmSignUpModule(
        ExperienceConfirmSignUpModule experienceConfirmSignUpModule) {
      // Passing null throws a NullPointerException at once, so the IllegalStateException in
      // build() fires only when this setter was never called.
      this.experienceConfirmSignUpModule = Preconditions.checkNotNull(experienceConfirmSignUpModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
