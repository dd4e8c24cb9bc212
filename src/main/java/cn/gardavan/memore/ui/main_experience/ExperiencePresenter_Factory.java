/*
 * Creates a new ExperiencePresenter on every get() call. It pulls the view, API and cache from
 * their providers, runs the constructor, and then applies the members injector before returning.
 * Nothing is cached here, so whether callers share one presenter depends on how they wrap this
 * factory. create is a static shortcut for the constructor.
 */
package cn.gardavan.memore.ui.main_experience;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExperiencePresenter_Factory implements Factory<ExperiencePresenter> {
  private final MembersInjector<ExperiencePresenter> experiencePresenterMembersInjector;

  private final Provider<ExperienceContract.IExperienceView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public ExperiencePresenter_Factory(
      MembersInjector<ExperiencePresenter> experiencePresenterMembersInjector,
      Provider<ExperienceContract.IExperienceView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    // These asserts only run when JVM assertions are enabled. With them off, a null provider
    // surfaces only at the first get().
    assert experiencePresenterMembersInjector != null;
    this.experiencePresenterMembersInjector = experiencePresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public ExperiencePresenter get() {
    // The providers are read in the order of the constructor's parameters.
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        experiencePresenterMembersInjector,
        new ExperiencePresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<ExperiencePresenter> create(
      MembersInjector<ExperiencePresenter> experiencePresenterMembersInjector,
      Provider<ExperienceContract.IExperienceView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new ExperiencePresenter_Factory(
        experiencePresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider);
  }
}
