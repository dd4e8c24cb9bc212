/*
 * Builds the sign-up screen's object graph. A Builder collects a SignUpModule and a BaseComponent,
 * build() rejects a missing one, and the private constructor runs initialize once to chain the
 * providers together. The view and experience id come from the module and are memoized per
 * component with DoubleCheck, while the API and cache services are fetched from BaseComponent on
 * each get. A presenter factory combines those four providers, the activity members injector is
 * built on that factory, and inject hands an activity to that injector.
 */
package cn.gardavan.memore.ui.experience_signup.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.experience_signup.SignUpActivity;
import cn.gardavan.memore.ui.experience_signup.SignUpActivity_MembersInjector;
import cn.gardavan.memore.ui.experience_signup.SignUpContract;
import cn.gardavan.memore.ui.experience_signup.SignUpPresenter;
import cn.gardavan.memore.ui.experience_signup.SignUpPresenter_Factory;
import cn.gardavan.memore.ui.experience_signup.SignUpPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignUpComponent implements SignUpComponent {
    private Provider<SignUpContract.ISignUpView> providerViewProvider;

    private Provider<APIService> apiProvider;

    private Provider<CacheService> cacheProvider;

    private Provider<Integer> providerExperienceIdProvider;

    private Provider<SignUpPresenter> signUpPresenterProvider;

    private MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

    private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

    private DaggerSignUpComponent(Builder builder) {
        // The assert only runs when assertions are enabled; a null builder is really ruled out
        // because the constructor is private and only build() calls it.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Created first because the presenter factory below takes it as an argument; each later
        // provider captures fields assigned earlier in this method, so reordering these steps
        // would pass nulls along.
        this.signUpPresenterMembersInjector =
                SignUpPresenter_MembersInjector.create();

        // DoubleCheck keeps the first value, so every consumer in this component shares one view
        // instance.
        this.providerViewProvider =
                DoubleCheck.provider(
                        SignUpModule_ProviderViewFactory.create(
                                builder.signUpModule));

        // Not memoized: each get() asks BaseComponent again, and a null result throws
        // NullPointerException with this message instead of reaching the presenter.
        this.apiProvider =
                new Factory<APIService>() {
                    // Read from the builder once, when initialize runs, so later changes to the
                    // Builder do not reach this provider.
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

        // The wrapped factory boxes the module's int into an Integer; DoubleCheck then returns
        // that same boxed value on each get.
        this.providerExperienceIdProvider =
                DoubleCheck.provider(
                        SignUpModule_ProviderExperienceIdFactory.create(
                                builder.signUpModule));

        // Arguments follow the presenter's dependency order: members injector, view, API, cache,
        // experience id.
        this.signUpPresenterProvider =
                SignUpPresenter_Factory.create(
                        signUpPresenterMembersInjector,
                        providerViewProvider,
                        apiProvider,
                        cacheProvider,
                        providerExperienceIdProvider);

        this.signUpActivityMembersInjector =
                SignUpActivity_MembersInjector.create(signUpPresenterProvider);
    }

    @Override
    public void inject(SignUpActivity activity) {
        signUpActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BaseComponent baseComponent;

        private SignUpModule signUpModule;

        private Builder() {
        }

        /**
         * The module is checked before the base component, so when both are missing the exception
         * names SignUpModule.
         */
        public SignUpComponent build() {
            if (signUpModule == null) {
                throw new IllegalStateException(
                        SignUpModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSignUpComponent(this);
        }

        public Builder signUpModule(SignUpModule signUpModule) {
            // Null is rejected here at once, so build() only fails for a setter that was never
            // called.
            this.signUpModule = Preconditions.checkNotNull(signUpModule);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
