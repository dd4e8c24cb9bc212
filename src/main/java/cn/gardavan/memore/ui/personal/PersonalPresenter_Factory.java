/*
 * Builds a PersonalPresenter on each get() call. It takes the view, API service and cache service
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new object before returning it. The providers and the injector are fixed at construction and
 * shared by every call, so whether each call receives fresh dependencies depends on the providers
 * passed in.
 */
package cn.gardavan.memore.ui.personal;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class PersonalPresenter_Factory implements Factory<PersonalPresenter> {

  private final MembersInjector<PersonalPresenter> personalPresenterMembersInjector;

  private final Provider<PersonalContract.IPersonalView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public PersonalPresenter_Factory(
      MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
      Provider<PersonalContract.IPersonalView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument is stored
    // here and only fails later, inside get().
    assert personalPresenterMembersInjector != null;
    this.personalPresenterMembersInjector = personalPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public PersonalPresenter get() {
    // Construction happens before member injection, so the constructor cannot rely on injected
    // members; injectMembers hands back the same instance it was given.
    return MembersInjectors.injectMembers(
        personalPresenterMembersInjector,
        new PersonalPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<PersonalPresenter> create(
      MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
      Provider<PersonalContract.IPersonalView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new PersonalPresenter_Factory(
        personalPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider);
  }
}
