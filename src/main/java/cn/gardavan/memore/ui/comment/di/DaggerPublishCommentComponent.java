/*
 * Assembles PublishCommentComponent. The Builder takes a PublishCommentModule and a BaseComponent,
 * build() insists on both, and initialize() connects the providers a single time. The view and the
 * CommentType are memoized per component with DoubleCheck, while the API and cache services are
 * requested from BaseComponent on every call. inject() supplies the publish activity with a
 * presenter built from the view, the services and the comment type.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.comment.PublishCommentActivity;
import cn.gardavan.memore.ui.comment.PublishCommentActivity_MembersInjector;
import cn.gardavan.memore.ui.comment.PublishCommentContract;
import cn.gardavan.memore.ui.comment.PublishCommentPresenter;
import cn.gardavan.memore.ui.comment.PublishCommentPresenter_Factory;
import cn.gardavan.memore.ui.comment.PublishCommentPresenter_MembersInjector;
import cn.gardavan.memore.ui.comment.model.CommentType;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishCommentComponent
        implements
        PublishCommentComponent {
    private MembersInjector<PublishCommentPresenter> publishCommentPresenterMembersInjector;

    private Provider<PublishCommentContract.IPublishCommentView> providerViewProvider;

    private Provider<APIService> aPIServiceProvider;

    private Provider<CacheService> cacheServiceProvider;

    private Provider<CommentType> providerTypeProvider;

    private Provider<PublishCommentPresenter> publishCommentPresenterProvider;

    private MembersInjector<PublishCommentActivity> publishCommentActivityMembersInjector;

    /**
     * Only Builder.build() calls this constructor, after it has confirmed that both inputs are
     * set.
     */
    private DaggerPublishCommentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter factory captures the provider fields as they stand at that point, so every
     * provider it uses is assigned above it.
     */
    private void initialize(final Builder builder) {

        this.publishCommentPresenterMembersInjector =
                PublishCommentPresenter_MembersInjector.create();

        // Holds on to the first view obtained from the module for the lifetime of this component.
        this.providerViewProvider =
                DoubleCheck.provider(
                        PublishCommentModule_ProviderViewFactory.create(builder.publishCommentModule));

        // This provider is uncached and calls BaseComponent.api() on each request, rejecting a
        // null service.
        this.aPIServiceProvider =
                new Factory<APIService>() {
                    private final BaseComponent baseComponent = builder.baseComponent;

                    @Override
                    public APIService get() {
                        return Preconditions.checkNotNull(
                                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Behaves like the API provider, but for the cache service.
        this.cacheServiceProvider =
                new Factory<CacheService>() {
                    private final BaseComponent baseComponent = builder.baseComponent;

                    @Override
                    public CacheService get() {
                        return Preconditions.checkNotNull(
                                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Caches the CommentType object from the module. A null type fails with
        // NullPointerException on the first request, and because nothing is stored, it fails again
        // on each retry.
        this.providerTypeProvider =
                DoubleCheck.provider(
                        PublishCommentModule_ProviderTypeFactory.create(builder.publishCommentModule));

        // Not memoized here. The scoped view and type are shared, while the services come fresh
        // from BaseComponent.
        this.publishCommentPresenterProvider =
                PublishCommentPresenter_Factory.create(
                        publishCommentPresenterMembersInjector,
                        providerViewProvider,
                        aPIServiceProvider,
                        cacheServiceProvider,
                        providerTypeProvider);

        this.publishCommentActivityMembersInjector =
                PublishCommentActivity_MembersInjector.create(publishCommentPresenterProvider);
    }

    @Override
    public void inject(PublishCommentActivity activity) {
        // All activities injected through this component share its cached view and comment type.
        publishCommentActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private PublishCommentModule publishCommentModule;

        private BaseComponent baseComponent;

        private Builder() {}

        /**
         * The module is checked first. A builder with neither value set reports
         * PublishCommentModule as missing.
         */
        public PublishCommentComponent build() {
            if (publishCommentModule == null) {
                throw new IllegalStateException(PublishCommentModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPublishCommentComponent(this);
        }

        public Builder publishCommentModule(PublishCommentModule publishCommentModule) {
            // A null argument is refused here, so an explicitly nulled module cannot reach
            // build().
            this.publishCommentModule = Preconditions.checkNotNull(publishCommentModule);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
