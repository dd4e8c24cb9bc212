/*
 * Builds the object graph behind CommentDetailComponent. The Builder collects a
 * CommentDetailModule and a BaseComponent, build() checks both, and the constructor wires every
 * provider once in initialize(). The view, comment and type providers are memoized with
 * DoubleCheck, so each component hands out one instance of each. The API and cache services are
 * fetched from BaseComponent on every request. inject() gives the activity a presenter assembled
 * from these providers.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.gardavan.memore.common.model.Comment;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.comment.CommentDetailActivity;
import cn.gardavan.memore.ui.comment.CommentDetailActivity_MembersInjector;
import cn.gardavan.memore.ui.comment.CommentDetailContract;
import cn.gardavan.memore.ui.comment.CommentDetailPresenter;
import cn.gardavan.memore.ui.comment.CommentDetailPresenter_Factory;
import cn.gardavan.memore.ui.comment.CommentDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommentDetailComponent
        implements
        CommentDetailComponent {
    private MembersInjector<CommentDetailPresenter> commentDetailPresenterMembersInjector;

    private Provider<CommentDetailContract.ICommentDetailView> providerViewProvider;

    private Provider<APIService> aPIServiceProvider;

    private Provider<CacheService> cacheServiceProvider;

    private Provider<Comment> providerCommentProvider;

    private Provider<Integer> providerTypeProvider;

    private Provider<CommentDetailPresenter> commentDetailPresenterProvider;

    private MembersInjector<CommentDetailActivity> commentDetailActivityMembersInjector;

    /**
     * The constructor is private, so instances come only from Builder.build(), which has already
     * checked both inputs.
     */
    private DaggerCommentDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each provider field must be assigned before the presenter factory that
     * captures it, and the activity injector comes last because it captures the presenter
     * provider.
     */
    private void initialize(final Builder builder) {

        this.commentDetailPresenterMembersInjector =
                CommentDetailPresenter_MembersInjector.create();

        // DoubleCheck keeps the first value it obtains from the module factory, which enforces the
        // @ActivityScope rule of one view per component.
        this.providerViewProvider =
                DoubleCheck.provider(
                        CommentDetailModule_ProviderViewFactory.create(builder.commentDetailModule));

        // This provider is not cached. Every get() calls BaseComponent.api() again and rejects a
        // null result, so any reuse of the service is left to BaseComponent.
        this.aPIServiceProvider =
                new Factory<APIService>() {
                    // The base component is captured when the provider is built. Because build()
                    // has already rejected a null baseComponent, get() can call it directly.
                    private final BaseComponent baseComponent = builder.baseComponent;

                    @Override
                    public APIService get() {
                        return Preconditions.checkNotNull(
                                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Follows the same uncached pattern as the API provider, this time for the cache service.
        this.cacheServiceProvider =
                new Factory<CacheService>() {
                    private final BaseComponent baseComponent = builder.baseComponent;

                    @Override
                    public CacheService get() {
                        return Preconditions.checkNotNull(
                                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The comment is memoized once it is first obtained. If the module holds null, the request
        // fails and nothing is stored, so each later request fails the same way.
        this.providerCommentProvider =
                DoubleCheck.provider(
                        CommentDetailModule_ProviderCommentFactory.create(
                                builder.commentDetailModule));

        // Memoized like the comment. The module's int becomes one boxed Integer that every request
        // shares.
        this.providerTypeProvider =
                DoubleCheck.provider(
                        CommentDetailModule_ProviderTypeFactory.create(
                                builder.commentDetailModule));

        // This provider is not wrapped in DoubleCheck, so no presenter caching happens at this
        // level. Only the view, comment and type passed into it are shared.
        this.commentDetailPresenterProvider =
                CommentDetailPresenter_Factory.create(
                        commentDetailPresenterMembersInjector,
                        providerViewProvider,
                        aPIServiceProvider,
                        cacheServiceProvider,
                        providerCommentProvider,
                        providerTypeProvider);

        // The activity injector receives only the presenter provider, and inject() relies on
        // nothing else.
        this.commentDetailActivityMembersInjector =
                CommentDetailActivity_MembersInjector.create(commentDetailPresenterProvider);
    }

    @Override
    public void inject(CommentDetailActivity activity) {
        // Every activity injected through the same component receives the same scoped view,
        // comment and type.
        commentDetailActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private CommentDetailModule commentDetailModule;

        private BaseComponent baseComponent;

        private Builder() {}

        /**
         * The checks run in field order, so if neither value is set, the error names
         * CommentDetailModule first.
         */
        public CommentDetailComponent build() {
            if (commentDetailModule == null) {
                throw new IllegalStateException(CommentDetailModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommentDetailComponent(this);
        }

        public Builder commentDetailModule(CommentDetailModule commentDetailModule) {
            // Null is refused at once and the previous value is kept, so build() only ever sees
            // fields that were never set.
            this.commentDetailModule = Preconditions.checkNotNull(commentDetailModule);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
