/*
 * Dagger factory for AddMemberPresenter. Each get() builds a new presenter from the view, API
 * service and cache service providers, then runs the presenter's members injector on it before
 * returning it. create is the static entry point.
 */
package cn.gardavan.memore.ui.member;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddMemberPresenter_Factory implements Factory<AddMemberPresenter> {
  private final MembersInjector<AddMemberPresenter> addMemberPresenterMembersInjector;
  private final Provider<AddMemberContract.IAddMemberView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;

  public AddMemberPresenter_Factory(
      MembersInjector<AddMemberPresenter> addMemberPresenterMembersInjector,
      Provider<AddMemberContract.IAddMemberView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    // Each dependency is asserted non-null, which only takes effect when Java assertions are
    // enabled.
    assert addMemberPresenterMembersInjector != null;
    this.addMemberPresenterMembersInjector = addMemberPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public AddMemberPresenter get() {
    // The constructor receives the three dependencies first, and member injection runs on the
    // finished object, so anything the injector calls sees a fully constructed presenter.
    return MembersInjectors.injectMembers(
        addMemberPresenterMembersInjector,
        new AddMemberPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  public static Factory<AddMemberPresenter> create(
      MembersInjector<AddMemberPresenter> addMemberPresenterMembersInjector,
      Provider<AddMemberContract.IAddMemberView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {
    return new AddMemberPresenter_Factory(
        addMemberPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
