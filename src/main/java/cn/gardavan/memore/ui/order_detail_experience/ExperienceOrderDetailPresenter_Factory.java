/*
 * Dagger factory that builds the presenter on each get call. It pulls the view, API service and
 * cache service from their providers, calls the @Inject constructor, then runs the members
 * injector on the new instance before returning it. Nothing is cached here, so each get yields a
 * fresh presenter.
 */
package cn.gardavan.memore.ui.order_detail_experience;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExperienceOrderDetailPresenter_Factory
        implements Factory<ExperienceOrderDetailPresenter> {
    private final MembersInjector<ExperienceOrderDetailPresenter> experienceOrderDetailPresenterMembersInjector;

    private final Provider<ExperienceOrderDetailContract.IExperienceOrderDetailView> mViewProvider;

    private final Provider<APIService> apiServiceProvider;

    private final Provider<CacheService> cacheServiceProvider;

    public ExperienceOrderDetailPresenter_Factory(
            MembersInjector<ExperienceOrderDetailPresenter>
                    experienceOrderDetailPresenterMembersInjector,
            Provider<ExperienceOrderDetailContract.IExperienceOrderDetailView> mViewProvider,
            Provider<APIService> apiServiceProvider,
            Provider<CacheService> cacheServiceProvider) {
        // These asserts act only when assertions are enabled; with them off a null argument is
        // stored as is.
        assert experienceOrderDetailPresenterMembersInjector != null;
        this.experienceOrderDetailPresenterMembersInjector =
                experienceOrderDetailPresenterMembersInjector;
        assert mViewProvider != null;
        this.mViewProvider = mViewProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert cacheServiceProvider != null;
        this.cacheServiceProvider = cacheServiceProvider;
    }

    @Override
    public ExperienceOrderDetailPresenter get() {
        // The constructor runs first, registering the broadcast actions with the view, and member
        // injection follows on the built instance.
        return MembersInjectors.injectMembers(
                experienceOrderDetailPresenterMembersInjector,
                new ExperienceOrderDetailPresenter(
                        mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
    }

    /**
     * Static counterpart of the constructor that just forwards its four arguments.
     */
    public static Factory<ExperienceOrderDetailPresenter> create(
            MembersInjector<ExperienceOrderDetailPresenter>
                    experienceOrderDetailPresenterMembersInjector,
            Provider<ExperienceOrderDetailContract.IExperienceOrderDetailView> mViewProvider,
            Provider<APIService> apiServiceProvider,
            Provider<CacheService> cacheServiceProvider) {
        return new ExperienceOrderDetailPresenter_Factory(
                experienceOrderDetailPresenterMembersInjector,
                mViewProvider,
                apiServiceProvider,
                cacheServiceProvider);
    }
}
