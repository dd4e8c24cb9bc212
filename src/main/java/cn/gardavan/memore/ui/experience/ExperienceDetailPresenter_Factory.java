/*
 * Builds ExperienceDetailPresenter instances on demand. Each get() pulls a view, an APIService, a
 * CacheService and an experience id from its four providers, passes them to the constructor, then
 * hands the new object to the members injector before returning it. The providers are stored once
 * at construction and reused for every call, so whether presenters share a value depends on how
 * each provider caches.
 */
package cn.gardavan.memore.ui.experience;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExperienceDetailPresenter_Factory implements Factory<ExperienceDetailPresenter> {
    private final MembersInjector<ExperienceDetailPresenter> experienceDetailPresenterMembersInjector;
    private final Provider<ExperienceDetailContract.IExperienceDetailView> mViewProvider;
    private final Provider<APIService> apiServiceProvider;
    private final Provider<CacheService> cacheServiceProvider;
    private final Provider<Integer> idProvider;

    public ExperienceDetailPresenter_Factory(MembersInjector<ExperienceDetailPresenter> experienceDetailPresenterMembersInjector, Provider<ExperienceDetailContract.IExperienceDetailView> mViewProvider, Provider<APIService> apiServiceProvider, Provider<CacheService> cacheServiceProvider, Provider<Integer> idProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored and fails later inside get().
        assert experienceDetailPresenterMembersInjector != null;
        this.experienceDetailPresenterMembersInjector = experienceDetailPresenterMembersInjector;
        assert mViewProvider != null;
        this.mViewProvider = mViewProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert cacheServiceProvider != null;
        this.cacheServiceProvider = cacheServiceProvider;
        assert idProvider != null;
        this.idProvider = idProvider;
    }

    @Override
    public ExperienceDetailPresenter get() {
        // Member injection runs after the constructor returns, so the constructor cannot rely on
        // anything the injector sets; MembersInjectors.injectMembers returns the same instance it
        // was given.
        return MembersInjectors.injectMembers(experienceDetailPresenterMembersInjector,
                new ExperienceDetailPresenter(mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get(), idProvider.get()));
    }

    public static Factory<ExperienceDetailPresenter> create(MembersInjector<ExperienceDetailPresenter> experienceDetailPresenterMembersInjector, Provider<ExperienceDetailContract.IExperienceDetailView> mViewProvider, Provider<APIService> apiServiceProvider, Provider<CacheService> cacheServiceProvider, Provider<Integer> idProvider) {
        return new ExperienceDetailPresenter_Factory(experienceDetailPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider, idProvider);
    }
}
