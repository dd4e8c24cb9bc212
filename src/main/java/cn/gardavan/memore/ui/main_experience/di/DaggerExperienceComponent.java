/*
 * Wires the experience screen's object graph: a builder collects an ExperienceModule and a
 * MainComponent, initialize turns them into providers, and inject uses those providers to fill an
 * ExperienceFragment. The view comes from the module and is cached once per component. The API and
 * cache services are fetched from the MainComponent on every request. The presenter is assembled
 * from all three plus its own members injector.
 */
package cn.gardavan.memore.ui.main_experience.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main_experience.ExperienceContract;
import cn.gardavan.memore.ui.main_experience.ExperienceFragment;
import cn.gardavan.memore.ui.main_experience.ExperienceFragment_MembersInjector;
import cn.gardavan.memore.ui.main_experience.ExperiencePresenter;
import cn.gardavan.memore.ui.main_experience.ExperiencePresenter_Factory;
import cn.gardavan.memore.ui.main_experience.ExperiencePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExperienceComponent implements ExperienceComponent {
  private Provider<ExperiencePresenter> experiencePresenterProvider;

  private MembersInjector<ExperienceFragment> experienceFragmentMembersInjector;

  private MembersInjector<ExperiencePresenter> experiencePresenterMembersInjector;

  private Provider<ExperienceContract.IExperienceView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private DaggerExperienceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before the presenter factory that takes it, and the
   * fragment injector is built last because it needs the presenter provider. Runs once, from the
   * constructor.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.experiencePresenterMembersInjector =
        ExperiencePresenter_MembersInjector.create();

    // Scoped to this component instance, so the module's view is read once and the same object is
    // reused afterwards.
    this.providerViewProvider =
        DoubleCheck.provider(ExperienceModule_ProviderViewFactory.create(builder.experienceModule));

    // Not cached: every get asks mainComponent.api() again, and a null result fails with a
    // NullPointerException carrying the message below. The cache provider follows the same rule.
    this.apiProvider =
        new Factory<APIService>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                mainComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<CacheService>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                mainComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike the view provider, this one has no DoubleCheck wrapper.
    this.experiencePresenterProvider =
        ExperiencePresenter_Factory.create(
            experiencePresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider);

    this.experienceFragmentMembersInjector =
        ExperienceFragment_MembersInjector.create(experiencePresenterProvider);
  }

  @Override
  public void inject(ExperienceFragment fragment) {
    experienceFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ExperienceModule experienceModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * Both parts are required, and a missing one fails here with an IllegalStateException naming
     * its class, before any provider is built.
     */
    public ExperienceComponent build() {
      if (experienceModule == null) {
        throw new IllegalStateException(ExperienceModule.class.getCanonicalName() + " must be set");
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExperienceComponent(this);
    }

    /**
     * Null is rejected at once, so build only sees null when this setter was never called.
     */
    public Builder experienceModule(ExperienceModule experienceModule) {
      this.experienceModule = Preconditions.checkNotNull(experienceModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
