/*
 * Builds PushEvaluatePresenter instances for Dagger injection. It keeps one provider for each
 * constructor argument, plus a members injector. Each get call pulls fresh values from every
 * provider and constructs a new presenter, then runs member injection on it before returning it.
 */
package cn.gardavan.memore.ui.evaluate;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushEvaluatePresenter_Factory implements Factory<PushEvaluatePresenter> {
  private final MembersInjector<PushEvaluatePresenter> pushEvaluatePresenterMembersInjector;
  private final Provider<PushEvaluateContract.IPushEvaluateView> mViewProvider;
  private final Provider<APIService> apiServiceProvider;
  private final Provider<CacheService> cacheServiceProvider;
  /**
   * Supplies the whole ids array, of which the presenter reads the first three entries.
   */
  private final Provider<int[]> idsProvider;

  public PushEvaluatePresenter_Factory(
      MembersInjector<PushEvaluatePresenter> pushEvaluatePresenterMembersInjector,
      Provider<PushEvaluateContract.IPushEvaluateView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<int[]> idsProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert pushEvaluatePresenterMembersInjector != null;
    this.pushEvaluatePresenterMembersInjector = pushEvaluatePresenterMembersInjector;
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
  public PushEvaluatePresenter get() {
    // Constructor injection happens first, then member injection on the finished instance. Nothing
    // is cached, so each call returns a separate presenter.
    return MembersInjectors.injectMembers(
        pushEvaluatePresenterMembersInjector,
        new PushEvaluatePresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            idsProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<PushEvaluatePresenter> create(
      MembersInjector<PushEvaluatePresenter> pushEvaluatePresenterMembersInjector,
      Provider<PushEvaluateContract.IPushEvaluateView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<int[]> idsProvider) {
    return new PushEvaluatePresenter_Factory(
        pushEvaluatePresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        idsProvider);
  }
}
