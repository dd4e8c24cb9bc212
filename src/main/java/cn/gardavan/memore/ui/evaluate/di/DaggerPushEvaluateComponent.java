/*
 * Builds the object graph that fills the injected members of a PushEvaluateActivity, following the
 * same pattern as the plain evaluate screen. The builder needs a PushEvaluateModule and a
 * BaseComponent before build succeeds. initialize then creates the providers in the order their
 * consumers need them. The view and the id array come from the module through DoubleCheck, so each
 * is fetched once per component. The API and cache services are fetched from BaseComponent on
 * every request. All four go into the presenter factory, which backs the activity's members
 * injector, and inject runs that injector on the activity it is given.
 */
package cn.gardavan.memore.ui.evaluate.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.evaluate.PushEvaluateActivity;
import cn.gardavan.memore.ui.evaluate.PushEvaluateActivity_MembersInjector;
import cn.gardavan.memore.ui.evaluate.PushEvaluateContract;
import cn.gardavan.memore.ui.evaluate.PushEvaluatePresenter;
import cn.gardavan.memore.ui.evaluate.PushEvaluatePresenter_Factory;
import cn.gardavan.memore.ui.evaluate.PushEvaluatePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPushEvaluateComponent implements PushEvaluateComponent {
    private Provider<PushEvaluateContract.IPushEvaluateView> providerViewProvider;

    private Provider<APIService> apiProvider;

    private Provider<CacheService> cacheProvider;

    private Provider<int[]> providerIdsProvider;

    private Provider<PushEvaluatePresenter> pushEvaluatePresenterProvider;

    private MembersInjector<PushEvaluatePresenter> pushEvaluatePresenterMembersInjector;

    private MembersInjector<PushEvaluateActivity> pushEvaluateActivityMembersInjector;

    private DaggerPushEvaluateComponent(Builder builder) {
        // Only Builder.build calls this private constructor, after it has rejected missing inputs.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Built before the presenter factory, which takes it as its first argument.
        this.pushEvaluatePresenterMembersInjector = PushEvaluatePresenter_MembersInjector.create();

        // DoubleCheck caches the module's view after the first get and returns that same object
        // for the rest of this component's life.
        this.providerViewProvider =
                DoubleCheck.provider(PushEvaluateModule_ProviderViewFactory.create(builder.pushEvaluateModule));

        // Each get calls BaseComponent.api() afresh; a null answer throws a NullPointerException
        // carrying this message.
        this.apiProvider =
                new Factory<APIService>() {
                    private final BaseComponent baseComponent = builder.baseComponent;

                    @Override
                    public APIService get() {
                        return Preconditions.checkNotNull(
                                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Mirrors apiProvider for BaseComponent.cache(), with the same null check and no caching.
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

        // The id array is cached the same way as the view, so the module is read once per
        // component.
        this.providerIdsProvider =
                DoubleCheck.provider(PushEvaluateModule_ProviderIdsFactory.create(builder.pushEvaluateModule));

        // Receives the members injector and the four providers; unlike the view and ids providers
        // it gets no DoubleCheck wrapper here.
        this.pushEvaluatePresenterProvider =
                PushEvaluatePresenter_Factory.create(
                        pushEvaluatePresenterMembersInjector,
                        providerViewProvider,
                        apiProvider,
                        cacheProvider,
                        providerIdsProvider);

        // Placed last because it depends on the presenter provider created just before it.
        this.pushEvaluateActivityMembersInjector =
                PushEvaluateActivity_MembersInjector.create(pushEvaluatePresenterProvider);
    }

    @Override
    public void inject(PushEvaluateActivity pushEvaluateActivity) {
        pushEvaluateActivityMembersInjector.injectMembers(pushEvaluateActivity);
    }

    public static final class Builder {
        private PushEvaluateModule pushEvaluateModule;

        private BaseComponent baseComponent;

        private Builder() {}

        public PushEvaluateComponent build() {
            // Both inputs are required; whichever is missing is named in the
            // IllegalStateException.
            if (pushEvaluateModule == null) {
                throw new IllegalStateException(
                        PushEvaluateModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPushEvaluateComponent(this);
        }

        public Builder pushEvaluateModule(PushEvaluateModule pushEvaluateModule) {
            // Null is rejected immediately, so build's null checks fire only when this setter was
            // never called at all.
            this.pushEvaluateModule = Preconditions.checkNotNull(pushEvaluateModule);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
