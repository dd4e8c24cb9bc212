/*
 * Builds the object graph that gives a CollectionTasteFragment its CollectionTastePresenter.
 * Builder collects a CollectionTasteModule and a parent CollectionComponent, build checks that
 * both are set, and the constructor wires every provider once through initialize. The view comes
 * from the module and is cached, while the API and cache services are asked from the parent
 * component on each request. The presenter factory combines these three, and the fragment injector
 * uses that factory whenever inject is called.
 */
package cn.gardavan.memore.ui.collection_taste.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.collection.di.CollectionComponent;
import cn.gardavan.memore.ui.collection_taste.CollectionTasteContract;
import cn.gardavan.memore.ui.collection_taste.CollectionTasteFragment;
import cn.gardavan.memore.ui.collection_taste.CollectionTasteFragment_MembersInjector;
import cn.gardavan.memore.ui.collection_taste.CollectionTastePresenter;
import cn.gardavan.memore.ui.collection_taste.CollectionTastePresenter_Factory;
import cn.gardavan.memore.ui.collection_taste.CollectionTastePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectionTasteComponent implements CollectionTasteComponent {

    private Provider<CollectionTasteContract.ICollectionTasteView> providerViewProvider;

    private Provider<APIService> apiProvider;

    private Provider<CacheService> cacheProvider;

    private Provider<CollectionTastePresenter> collectionTastePresenterProvider;

    private MembersInjector<CollectionTastePresenter> collectionTastePresenterMembersInjector;

    private MembersInjector<CollectionTasteFragment> collectionTasteFragmentMembersInjector;

    private DaggerCollectionTasteComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must exist before the factory or injector that takes it, so the
     * presenter factory follows the view, API and cache providers, and the fragment injector comes
     * last.
     */
    private void initialize(final Builder builder) {

        this.collectionTastePresenterMembersInjector =
                CollectionTastePresenter_MembersInjector.create();

        // DoubleCheck wraps the module factory so that the view is obtained once and then reused
        // for the life of this component.
        this.providerViewProvider =
                DoubleCheck.provider(CollectionTasteModule_ProviderViewFactory.create(builder.collectionTasteModule));

        // This anonymous factory delegates to the parent component, which it captures from the
        // builder when initialize runs.
        this.apiProvider =
                new Factory<APIService>() {
                    private final CollectionComponent collectionComponent =
                            builder.collectionComponent;

                    @Override
                    public APIService get() {
                        // A null from the parent's api() throws NullPointerException here on each
                        // get, not when the component is built.
                        return Preconditions.checkNotNull(
                                collectionComponent.api(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The cache service follows the same pattern as the API service, with the same null check
        // on cache().
        this.cacheProvider =
                new Factory<CacheService>() {
                    private final CollectionComponent collectionComponent =
                            builder.collectionComponent;

                    @Override
                    public CacheService get() {
                        return Preconditions.checkNotNull(
                                collectionComponent.cache(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The factory is not wrapped in DoubleCheck, so nothing in this component caches the
        // presenter.
        this.collectionTastePresenterProvider =
                CollectionTastePresenter_Factory.create(
                        collectionTastePresenterMembersInjector,
                        providerViewProvider,
                        apiProvider,
                        cacheProvider);

        this.collectionTasteFragmentMembersInjector =
                CollectionTasteFragment_MembersInjector.create(collectionTastePresenterProvider);
    }

    /**
     * Each call runs the fragment injector, which pulls a presenter through the factory.
     */
    @Override
    public void inject(CollectionTasteFragment collectionTasteFragment) {
        collectionTasteFragmentMembersInjector.injectMembers(collectionTasteFragment);
    }

    public static final class Builder {
        private CollectionTasteModule collectionTasteModule;

        private CollectionComponent collectionComponent;

        private Builder() {}

        /**
         * Both dependencies are required, and a missing one fails here with an
         * IllegalStateException naming its class rather than later during injection.
         */
        public CollectionTasteComponent build() {
            if (collectionTasteModule == null) {
                throw new IllegalStateException(
                        CollectionTasteModule.class.getCanonicalName() + " must be set");
            }
            if (collectionComponent == null) {
                throw new IllegalStateException(
                        CollectionComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCollectionTasteComponent(this);
        }

        /**
         * Null is rejected right away, so build only has to catch a setter that was never called.
         */
        public Builder collectionTasteModule(
                CollectionTasteModule collectionTasteModule) {
            this.collectionTasteModule = Preconditions.checkNotNull(collectionTasteModule);
            return this;
        }

        public Builder collectionComponent(CollectionComponent collectionComponent) {
            this.collectionComponent = Preconditions.checkNotNull(collectionComponent);
            return this;
        }
    }
}
