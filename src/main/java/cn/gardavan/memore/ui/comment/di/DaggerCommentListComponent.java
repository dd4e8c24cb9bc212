/*
 * Wires CommentListComponent. Its Builder takes a CommentListModule and a BaseComponent, build()
 * stops unless both are present, and initialize() links the providers once. The view and the id
 * array are memoized per component through DoubleCheck, while the API and cache services are
 * looked up on BaseComponent each time they are requested. inject() hands the list activity a
 * presenter made from the view, the services and the ids.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.comment.CommentListActivity;
import cn.gardavan.memore.ui.comment.CommentListActivity_MembersInjector;
import cn.gardavan.memore.ui.comment.CommentListContract;
import cn.gardavan.memore.ui.comment.CommentListPresenter;
import cn.gardavan.memore.ui.comment.CommentListPresenter_Factory;
import cn.gardavan.memore.ui.comment.CommentListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommentListComponent
        implements
        CommentListComponent {
    private MembersInjector<CommentListPresenter> commentListPresenterMembersInjector;

    private Provider<CommentListContract.ICommentListView> providerViewProvider;

    private Provider<APIService> aPIServiceProvider;

    private Provider<CacheService> cacheServiceProvider;

    private Provider<int[]> providerIdsProvider;

    private Provider<CommentListPresenter> commentListPresenterProvider;

    private MembersInjector<CommentListActivity> commentListActivityMembersInjector;

    /**
     * Reached only through Builder.build(), which guarantees that both the module and the base
     * component are non-null.
     */
    private DaggerCommentListComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before the presenter factory that receives it, and the presenter
     * factory is assigned before the activity injector that wraps it.
     */
    private void initialize(final Builder builder) {

        this.commentListPresenterMembersInjector =
                CommentListPresenter_MembersInjector.create();

        // Keeps the first view it obtains, so one component never hands out two different views.
        this.providerViewProvider =
                DoubleCheck.provider(CommentListModule_ProviderViewFactory.create(builder.commentListModule));

        // There is no caching here. Each request goes back to BaseComponent.api() and fails on a
        // null result.
        this.aPIServiceProvider =
                new Factory<APIService>() {
                    private final BaseComponent baseComponent = builder.baseComponent;

                    @Override
                    public APIService get() {
                        return Preconditions.checkNotNull(
                                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Mirrors the API provider for the cache service: it is looked up on each request and null
        // is rejected.
        this.cacheServiceProvider =
                new Factory<CacheService>() {
                    private final BaseComponent baseComponent = builder.baseComponent;

                    @Override
                    public CacheService get() {
                        return Preconditions.checkNotNull(
                                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The id array is cached as the same reference. An empty array from a module built without
        // ids is cached in the same way.
        this.providerIdsProvider =
                DoubleCheck.provider(CommentListModule_ProviderIdsFactory.create(builder.commentListModule));

        // Combines the scoped view and ids with the per-request services. This provider itself is
        // not memoized.
        this.commentListPresenterProvider =
                CommentListPresenter_Factory.create(
                        commentListPresenterMembersInjector,
                        providerViewProvider,
                        aPIServiceProvider,
                        cacheServiceProvider,
                        providerIdsProvider);

        this.commentListActivityMembersInjector =
                CommentListActivity_MembersInjector.create(commentListPresenterProvider);
    }

    @Override
    public void inject(CommentListActivity commentListActivity) {
        // Several activities injected through one component all share the same cached view and id
        // array.
        commentListActivityMembersInjector.injectMembers(commentListActivity);
    }

    public static final class Builder {
        private CommentListModule commentListModule;

        private BaseComponent baseComponent;

        private Builder() {}

        /**
         * The module is checked before the base component, so the first missing value is the one
         * reported.
         */
        public CommentListComponent build() {
            if (commentListModule == null) {
                throw new IllegalStateException(CommentListModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommentListComponent(this);
        }

        public Builder commentListModule(CommentListModule commentListModule) {
            // Rejects null immediately rather than leaving it for build() to find.
            this.commentListModule = Preconditions.checkNotNull(commentListModule);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
