/*
 * Creates EvaluatePresenter instances. Each get pulls a view, an API service, a cache service and
 * an id array from its providers, constructs a new presenter, and then runs the members injector
 * on it before returning it. No instance is cached here.
 */
package cn.gardavan.memore.ui.evaluate;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EvaluatePresenter_Factory implements Factory<EvaluatePresenter> {
  private final MembersInjector<EvaluatePresenter> evaluatePresenterMembersInjector;

  private final Provider<EvaluateContract.IEvaluateView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  /**
   * Supplies the array passed as the presenter's varargs; it needs at least the id and the type,
   * in that order.
   */
  private final Provider<int[]> idsProvider;

  public EvaluatePresenter_Factory(
      MembersInjector<EvaluatePresenter> evaluatePresenterMembersInjector,
      Provider<EvaluateContract.IEvaluateView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<int[]> idsProvider) {
    // These asserts only fire with assertions enabled; otherwise null arguments are stored
    // unchecked.
    assert evaluatePresenterMembersInjector != null;
    this.evaluatePresenterMembersInjector = evaluatePresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert idsProvider != null;
    this.idsProvider = idsProvider;
  }

  @Override
  public EvaluatePresenter get() {
    // Construction comes first and member injection second, so injected members are not yet set
    // while the constructor runs; the providers are read in argument order.
    return MembersInjectors.injectMembers(
        evaluatePresenterMembersInjector,
        new EvaluatePresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            idsProvider.get()));
  }

  public static Factory<EvaluatePresenter> create(
      MembersInjector<EvaluatePresenter> evaluatePresenterMembersInjector,
      Provider<EvaluateContract.IEvaluateView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<int[]> idsProvider) {
    return new EvaluatePresenter_Factory(
        evaluatePresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        idsProvider);
  }
}
