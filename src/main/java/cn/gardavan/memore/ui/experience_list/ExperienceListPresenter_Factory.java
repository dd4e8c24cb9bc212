/*
 * Builds an ExperienceListPresenter on each get(). It pulls a fresh value from each of five
 * providers (view, API service, cache service, type and title) and calls the constructor with them
 * in that order. It then runs the members injector on the new presenter before returning it.
 * Nothing is cached here, so whether callers share one presenter depends on how they wrap this
 * factory.
 */
package cn.gardavan.memore.ui.experience_list;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExperienceListPresenter_Factory implements Factory<ExperienceListPresenter> {
    private final MembersInjector<ExperienceListPresenter> experienceListPresenterMembersInjector;

    private final Provider<ExperienceListContract.IExperienceListView> mViewProvider;

    private final Provider<APIService> apiServiceProvider;

    private final Provider<CacheService> cacheServiceProvider;

    /**
     * Its Integer value is unboxed into the constructor's int type parameter.
     */
    private final Provider<Integer> typeProvider;

    private final Provider<String> titleProvider;

    public ExperienceListPresenter_Factory(
            MembersInjector<ExperienceListPresenter> experienceListPresenterMembersInjector,
            Provider<ExperienceListContract.IExperienceListView> mViewProvider,
            Provider<APIService> apiServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<Integer> typeProvider,
            Provider<String> titleProvider) {
        // These asserts only run when assertions are enabled, so with them off a null provider
        // surfaces later, at get().
        assert experienceListPresenterMembersInjector != null;
            this.experienceListPresenterMembersInjector = experienceListPresenterMembersInjector;
            assert mViewProvider != null;
            this.mViewProvider = mViewProvider;
            assert apiServiceProvider != null;
            this.apiServiceProvider = apiServiceProvider;
            assert cacheServiceProvider != null;
            this.cacheServiceProvider = cacheServiceProvider;
            assert typeProvider != null;
            this.typeProvider = typeProvider;
            assert titleProvider != null;
            this.titleProvider = titleProvider;
            }

    @Override
    public ExperienceListPresenter get() {
        // The argument order must match the constructor: view, API, cache, type, title. The
        // members injector runs only after construction finishes.
        return MembersInjectors.injectMembers(
        experienceListPresenterMembersInjector,
        new ExperienceListPresenter(
        mViewProvider.get(),
        apiServiceProvider.get(),
        cacheServiceProvider.get(),
        typeProvider.get(),
        titleProvider.get()));
        }

    /**
     * A static entry point equal to calling the constructor with the same six arguments.
     */
    public static Factory<ExperienceListPresenter> create(
            MembersInjector<ExperienceListPresenter> experienceListPresenterMembersInjector,
            Provider<ExperienceListContract.IExperienceListView> mViewProvider,
            Provider<APIService> apiServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<Integer> typeProvider,
            Provider<String> titleProvider) {
        return new ExperienceListPresenter_Factory(experienceListPresenterMembersInjector,
                mViewProvider,
                apiServiceProvider,
                cacheServiceProvider,
                typeProvider,
                titleProvider);
        }
        }
