/*
 * Builds an ExperienceConfirmSignUpPresenter on each get() call. It asks three providers for a
 * view, an API service and a cache service, and passes them to the presenter constructor. It then
 * runs the members injector over the new instance before returning it. No instance is kept, so
 * every call constructs a new presenter.
 */
package cn.gardavan.memore.ui.experience_confirm;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExperienceConfirmSignUpPresenter_Factory
    implements Factory<ExperienceConfirmSignUpPresenter> {
  private final MembersInjector<ExperienceConfirmSignUpPresenter> experienceConfirmSignUpPresenterMembersInjector;
  private final Provider<ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;

  public ExperienceConfirmSignUpPresenter_Factory(
      MembersInjector<ExperienceConfirmSignUpPresenter> experienceConfirmSignUpPresenterMembersInjector,
      Provider<ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    // Java asserts are checked only when assertions are enabled. Otherwise a null argument is
    // stored as is and fails with a NullPointerException on the first get().
    assert experienceConfirmSignUpPresenterMembersInjector != null;
    this.experienceConfirmSignUpPresenterMembersInjector = experienceConfirmSignUpPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public ExperienceConfirmSignUpPresenter get() {
    // Construction comes first and member injection second, so the injector works on a presenter
    // whose constructor fields are already set. The providers are asked in argument order: view,
    // then API, then cache.
    return MembersInjectors.injectMembers(
        experienceConfirmSignUpPresenterMembersInjector,
        new ExperienceConfirmSignUpPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Static shortcut to the constructor, used by a component to wire this factory.
   */
  public static Factory<ExperienceConfirmSignUpPresenter> create(
      MembersInjector<ExperienceConfirmSignUpPresenter> experienceConfirmSignUpPresenterMembersInjector,
      Provider<ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new ExperienceConfirmSignUpPresenter_Factory(
        experienceConfirmSignUpPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider);
  }
}
