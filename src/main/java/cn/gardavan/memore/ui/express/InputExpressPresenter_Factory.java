/*
 * Builds InputExpressPresenter objects. get() takes a value from each of the four providers, calls
 * the presenter's injected constructor, then runs the members injector on the new object before
 * returning it. No instance is kept here, so each get() yields a new presenter.
 */
package cn.gardavan.memore.ui.express;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputExpressPresenter_Factory implements Factory<InputExpressPresenter> {
  private final MembersInjector<InputExpressPresenter> inputExpressPresenterMembersInjector;

  private final Provider<InputExpressContract.IInputExpressView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  /**
   * Holds a boxed id; get() unboxes it into the constructor's int, so a null from this provider
   * would throw NullPointerException.
   */
  private final Provider<Integer> idProvider;

  public InputExpressPresenter_Factory(
      MembersInjector<InputExpressPresenter> inputExpressPresenterMembersInjector,
      Provider<InputExpressContract.IInputExpressView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Integer> idProvider) {
    // These asserts only run when assertions are enabled, so null providers are normally not
    // caught here.
    assert inputExpressPresenterMembersInjector != null;
    this.inputExpressPresenterMembersInjector = inputExpressPresenterMembersInjector;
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
  public InputExpressPresenter get() {
    // Providers are read in constructor parameter order (view, API, cache, id), and member
    // injection happens only once the object is fully built.
    return MembersInjectors.injectMembers(
        inputExpressPresenterMembersInjector,
        new InputExpressPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            idProvider.get()));
  }

  public static Factory<InputExpressPresenter> create(
      MembersInjector<InputExpressPresenter> inputExpressPresenterMembersInjector,
      Provider<InputExpressContract.IInputExpressView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Integer> idProvider) {
    return new InputExpressPresenter_Factory(
        inputExpressPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        idProvider);
  }
}
