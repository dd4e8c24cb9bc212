/*
 * Builds a new ProcessDetailPresenter on every get. It pulls the view, API service, cache service,
 * id and title from their providers, calls the constructor, then runs the presenter members
 * injector on the result. Nothing is cached here, so scoping depends on whatever wraps this
 * factory.
 */
package cn.gardavan.memore.ui.process;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProcessDetailPresenter_Factory implements Factory<ProcessDetailPresenter> {
  private final MembersInjector<ProcessDetailPresenter> processDetailPresenterMembersInjector;

  private final Provider<ProcessDetailContract.IProcessDetailView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  /**
   * The id arrives boxed and is unboxed into the constructor's int, so a null Integer from this
   * provider throws NullPointerException in get.
   */
  private final Provider<Integer> idProvider;

  private final Provider<String> titleProvider;

  public ProcessDetailPresenter_Factory(
      MembersInjector<ProcessDetailPresenter> processDetailPresenterMembersInjector,
      Provider<ProcessDetailContract.IProcessDetailView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Integer> idProvider,
      Provider<String> titleProvider) {
    // Each assert fires only when assertions are enabled; otherwise a null provider is stored and
    // fails later inside get.
    assert processDetailPresenterMembersInjector != null;
    this.processDetailPresenterMembersInjector = processDetailPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert idProvider != null;
    this.idProvider = idProvider;
    assert titleProvider != null;
    this.titleProvider = titleProvider;
  }

  @Override
  public ProcessDetailPresenter get() {
    // Members injection runs only after the constructor returns, so it always operates on a
    // presenter whose id and title are already set.
    return MembersInjectors.injectMembers(
        processDetailPresenterMembersInjector,
        new ProcessDetailPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            idProvider.get(),
            titleProvider.get()));
  }

  /**
   * Arguments are positional and must follow the constructor's order, with the members injector
   * first.
   */
  public static Factory<ProcessDetailPresenter> create(
      MembersInjector<ProcessDetailPresenter> processDetailPresenterMembersInjector,
      Provider<ProcessDetailContract.IProcessDetailView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Integer> idProvider,
      Provider<String> titleProvider) {
    return new ProcessDetailPresenter_Factory(
        processDetailPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        idProvider,
        titleProvider);
  }
}
