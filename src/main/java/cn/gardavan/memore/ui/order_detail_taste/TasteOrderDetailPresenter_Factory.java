/*
 * Builds TasteOrderDetailPresenter instances for the dependency injection graph. Each get pulls a
 * fresh view, API service and cache service from their providers and passes them to the
 * presenter's injected constructor. It then hands the new object to the members injector before
 * returning it. The static create method is the entry point for wiring the providers together.
 */
package cn.gardavan.memore.ui.order_detail_taste;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TasteOrderDetailPresenter_Factory implements Factory<TasteOrderDetailPresenter> {
    private final MembersInjector<TasteOrderDetailPresenter> tasteOrderDetailPresenterMembersInjector;
    private final Provider<TasteOrderDetailContract.IExperienceOrderDetailView> mViewProvider;
    private final Provider<APIService> apiServiceProvider;
    private final Provider<CacheService> cacheServiceProvider;

    public TasteOrderDetailPresenter_Factory(MembersInjector<TasteOrderDetailPresenter> tasteOrderDetailPresenterMembersInjector,
                                             Provider<TasteOrderDetailContract.IExperienceOrderDetailView> mViewProvider,
                                             Provider<APIService> apiServiceProvider,
                                             Provider<CacheService> cacheServiceProvider) {
        // The non-null checks on each provider take effect only when Java assertions are enabled.
        // Without them, a null provider would surface later, when get is called.
        assert tasteOrderDetailPresenterMembersInjector != null;
        this.tasteOrderDetailPresenterMembersInjector = tasteOrderDetailPresenterMembersInjector;
        assert mViewProvider != null;
        this.mViewProvider = mViewProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert cacheServiceProvider != null;
        this.cacheServiceProvider = cacheServiceProvider;
    }

    @Override
    public TasteOrderDetailPresenter get() {
        // Construction comes first, so the constructor's action registration runs before member
        // injection. The injected instance is what get returns.
        return MembersInjectors.injectMembers(
                tasteOrderDetailPresenterMembersInjector,
                new TasteOrderDetailPresenter(mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
    }

    public static Factory<TasteOrderDetailPresenter> create(MembersInjector<TasteOrderDetailPresenter> tasteOrderDetailPresenterMembersInjector,
                                                            Provider<TasteOrderDetailContract.IExperienceOrderDetailView> mViewProvider,
                                                            Provider<APIService> apiServiceProvider,
                                                            Provider<CacheService> cacheServiceProvider) {
        // Only wraps the constructor, and keeps the same argument order.
        return new TasteOrderDetailPresenter_Factory(tasteOrderDetailPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
    }
}
