/*
 * Builds the object graph for the experience list screen: the Builder collects an
 * ExperienceListModule and a BaseComponent, initialize wires providers from them, and inject fills
 * an ExperienceListActivity with a presenter made from those providers. The module's view, type
 * and title are wrapped in DoubleCheck, so each is read once per component instance. The API and
 * cache services are fetched from BaseComponent again on every request. The presenter is built
 * only when the activity injector asks for it.
 */
package cn.gardavan.memore.ui.experience_list.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.experience_list.ExperienceListActivity;
import cn.gardavan.memore.ui.experience_list.ExperienceListActivity_MembersInjector;
import cn.gardavan.memore.ui.experience_list.ExperienceListContract;
import cn.gardavan.memore.ui.experience_list.ExperienceListPresenter;
import cn.gardavan.memore.ui.experience_list.ExperienceListPresenter_Factory;
import cn.gardavan.memore.ui.experience_list.ExperienceListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExperienceListComponent implements ExperienceListComponent {
  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<Integer> providerTypeProvider;

  private Provider<String> providerTitleProvider;

  private Provider<ExperienceListContract.IExperienceListView> providerViewProvider;

  private Provider<ExperienceListPresenter> experienceListPresenterProvider;

  private MembersInjector<ExperienceListPresenter> experienceListPresenterMembersInjector;

  private MembersInjector<ExperienceListActivity> experienceListActivityMembersInjector;

  private DaggerExperienceListComponent(Builder builder) {
    // This is checked only when JVM assertions are enabled; build() already rejects a missing
    // module or base component.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // It is passed to the presenter factory below, so it must exist before that factory is
    // created.
    this.experienceListPresenterMembersInjector = ExperienceListPresenter_MembersInjector.create();

    this.providerViewProvider =
        DoubleCheck.provider(
            ExperienceListModule_ProviderViewFactory.create(builder.experienceListModule));

    this.apiProvider =
        new Factory<APIService>() {
          // Captures the base component once; each get() asks it for the service again and throws
          // NullPointerException if it returns null.
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providerTypeProvider =
        DoubleCheck.provider(
            ExperienceListModule_ProviderTypeFactory.create(builder.experienceListModule));

    this.providerTitleProvider =
        DoubleCheck.provider(
            ExperienceListModule_ProviderTitleFactory.create(builder.experienceListModule));

    // Created after every provider it takes, because each argument must already be assigned; it is
    // not wrapped in DoubleCheck, so nothing here caches the presenter.
    this.experienceListPresenterProvider =
        ExperienceListPresenter_Factory.create(
            experienceListPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerTypeProvider,
            providerTitleProvider);

    // The last step: the activity injector holds the presenter provider and supplies the
    // activity's presenter when inject runs.
    this.experienceListActivityMembersInjector =
        ExperienceListActivity_MembersInjector.create(experienceListPresenterProvider);
  }

  @Override
  public void inject(ExperienceListActivity activity) {
    experienceListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ExperienceListModule experienceListModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both values are required; a missing one fails here with IllegalStateException rather than
     * later at injection time.
     */
    public ExperienceListComponent build() {
      if (experienceListModule == null) {
        throw new IllegalStateException(
            ExperienceListModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExperienceListComponent(this);
    }

    public Builder experienceListModule(ExperienceListModule experienceListModule) {
      // Passing null throws NullPointerException at once, so build() only ever finds unset values,
      // never ones set to null.
      this.experienceListModule = Preconditions.checkNotNull(experienceListModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
