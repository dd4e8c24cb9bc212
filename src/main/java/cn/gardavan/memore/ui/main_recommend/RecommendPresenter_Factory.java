/*
 * Creates a RecommendPresenter on every get(). It pulls the view, the API service and the cache
 * service from their providers, calls the constructor, and then runs the members injector on the
 * new instance before returning it. Nothing is cached here, so any reuse has to come from whatever
 * wraps this factory. The constructor's work, including adapter setup and the replay of saved
 * data, therefore runs once per call.
 */
package cn.gardavan.memore.ui.main_recommend;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
	private final MembersInjector<RecommendPresenter> recommendPresenterMembersInjector;

	private final Provider<RecommendContract.IRecommendView> mViewProvider;

	private final Provider<APIService> apiServiceProvider;

	private final Provider<CacheService> cacheServiceProvider;

	public RecommendPresenter_Factory(
	    MembersInjector<RecommendPresenter> recommendPresenterMembersInjector,
	    Provider<RecommendContract.IRecommendView> mViewProvider,
	    Provider<APIService> apiServiceProvider,
	    Provider<CacheService> cacheServiceProvider) {
		// These asserts only run when the JVM has assertions enabled; otherwise a null provider is
		// stored as it is and only fails later, inside get().
		assert recommendPresenterMembersInjector != null;
		this.recommendPresenterMembersInjector = recommendPresenterMembersInjector;
		assert mViewProvider != null;
		this.mViewProvider = mViewProvider;
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
		assert cacheServiceProvider != null;
		this.cacheServiceProvider = cacheServiceProvider;
	}

	@Override
	public RecommendPresenter get() {
		// Member injection runs after construction and on the same instance, which is then
		// returned, so the injected setup sees a fully built presenter.
		return MembersInjectors.injectMembers(
		    recommendPresenterMembersInjector,
		    new RecommendPresenter(
		        mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
	}

	/**
	 * Static entry point that component wiring uses instead of the constructor; it takes the same
	 * four arguments in the same order.
	 */
	public static Factory<RecommendPresenter> create(
	    MembersInjector<RecommendPresenter> recommendPresenterMembersInjector,
	    Provider<RecommendContract.IRecommendView> mViewProvider,
	    Provider<APIService> apiServiceProvider,
	    Provider<CacheService> cacheServiceProvider) {
		return new RecommendPresenter_Factory(
		    recommendPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
	}
}
