/*
 * Wires ExperienceDetailActivity to its presenter. A Builder collects an ExperienceDetailModule
 * and a BaseComponent, initialize turns them into providers, and inject hands the activity to a
 * members injector that draws a presenter from those providers. The view and experience id come
 * from the module and are cached per component, while APIService and CacheService are fetched from
 * the base component on every request. The presenter provider itself is not cached, so each
 * injection builds a fresh presenter.
 */
package cn.gardavan.memore.ui.experience.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity_MembersInjector;
import cn.gardavan.memore.ui.experience.ExperienceDetailContract;
import cn.gardavan.memore.ui.experience.ExperienceDetailPresenter;
import cn.gardavan.memore.ui.experience.ExperienceDetailPresenter_Factory;
import cn.gardavan.memore.ui.experience.ExperienceDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExperienceDetailComponent implements ExperienceDetailComponent {
    private Provider<ExperienceDetailContract.IExperienceDetailView> providerViewProvider;
    private Provider<APIService> apiProvider;
    private Provider<CacheService> cacheProvider;
    private Provider<Integer> providerExperienceIdProvider;
    private Provider<ExperienceDetailPresenter> experienceDetailPresenterProvider;
    private MembersInjector<ExperienceDetailPresenter> experienceDetailPresenterMembersInjector;
    private MembersInjector<ExperienceDetailActivity> experienceDetailActivityMembersInjector;

    private DaggerExperienceDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the presenter factory captures the provider fields at the moment it is
     * created, so every input must be assigned before it, and the activity injector must come
     * after the presenter provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.experienceDetailPresenterMembersInjector = ExperienceDetailPresenter_MembersInjector.create();
        // DoubleCheck.provider calls the module once and then returns the same view for the
        // lifetime of this component.
        this.providerViewProvider = DoubleCheck.provider(ExperienceDetailModule_ProviderViewFactory.create(builder.experienceDetailModule));
        this.apiProvider = new Factory<APIService>() {
            private final BaseComponent baseComponent = builder.baseComponent;

            @Override
            public APIService get() {
                // A null from the base component throws NullPointerException here, when a
                // presenter is built, not when the component is built.
                return Preconditions.checkNotNull(
                        baseComponent.api(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.cacheProvider = new Factory<CacheService>() {
            private final BaseComponent baseComponent = builder.baseComponent;

            @Override
            public CacheService get() {
                return Preconditions.checkNotNull(
                        baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.providerExperienceIdProvider = DoubleCheck.provider(ExperienceDetailModule_ProviderExperienceIdFactory.create(builder.experienceDetailModule));
        this.experienceDetailPresenterProvider = ExperienceDetailPresenter_Factory.create(experienceDetailPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider, providerExperienceIdProvider);
        this.experienceDetailActivityMembersInjector = ExperienceDetailActivity_MembersInjector.create(experienceDetailPresenterProvider);
    }

    @Override
    public void inject(ExperienceDetailActivity activity) {
        // Each call injects a newly built presenter, even when the same activity is injected
        // twice.
        experienceDetailActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ExperienceDetailModule experienceDetailModule;
        private BaseComponent baseComponent;

        private Builder() {
        }

        /**
         * build fails with IllegalStateException if either dependency was never set; setting one
         * twice keeps the last value.
         */
        public ExperienceDetailComponent build() {
            if (experienceDetailModule == null) {
                throw new IllegalStateException(ExperienceDetailModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerExperienceDetailComponent(this);
        }

        public Builder experienceDetailModule(ExperienceDetailModule experienceDetailModule) {
            // Passing null throws NullPointerException immediately instead of deferring the error
            // to build.
            this.experienceDetailModule = Preconditions.checkNotNull(experienceDetailModule);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
