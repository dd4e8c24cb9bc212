/*
 * Builds a new ArPresenter on each get call. It pulls the view, API service, cache service and
 * picture list from their providers and passes them to the constructor. It then runs the members
 * injector on the new instance before returning it. No instance is kept, so any caching comes from
 * the providers given to create.
 */
package cn.gardavan.memore.ui.ar;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ArPresenter_Factory implements Factory<ArPresenter> {
  private final MembersInjector<ArPresenter> arPresenterMembersInjector;
  private final Provider<ArContract.IArView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;
  private final Provider<ArrayList<String>> stringsProvider;

  public ArPresenter_Factory(
      MembersInjector<ArPresenter> arPresenterMembersInjector,
      Provider<ArContract.IArView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<ArrayList<String>> stringsProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in get.
    assert arPresenterMembersInjector != null;
    this.arPresenterMembersInjector = arPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ArPresenter get() {
    // The constructor runs before member injection, so anything the injector sets is not yet
    // present while the constructor executes.
    return MembersInjectors.injectMembers(
        arPresenterMembersInjector,
        new ArPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            stringsProvider.get()));
  }

  public static Factory<ArPresenter> create(
      MembersInjector<ArPresenter> arPresenterMembersInjector,
      Provider<ArContract.IArView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<ArrayList<String>> stringsProvider) {
    return new ArPresenter_Factory(
        arPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        stringsProvider);
  }
}
