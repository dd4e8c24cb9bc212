/*
 * Builds GoodsDetailPresenter instances for Dagger dependency injection. Each get() call pulls a
 * value from each of the five providers, passes them to the presenter's constructor in its
 * parameter order, then runs the members injector on the new instance and returns it. create is a
 * static shortcut to the constructor.
 */
package cn.gardavan.memore.ui.goods;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter>
{
    /**
     * Applies field and method injection to each presenter after it is constructed.
     */
    private final MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector;

    private final Provider<GoodsDetailContract.IGoodsDetailView> mViewProvider;

    private final Provider<APIService> apiServiceProvider;

    private final Provider<CacheService> cacheServiceProvider;

    /**
     * Its value is unboxed into the constructor's int parameter, so it must not yield null.
     */
    private final Provider<Integer> commodityIdProvider;

    /**
     * Its value is unboxed into the constructor's boolean parameter, so it must not yield null.
     */
    private final Provider<Boolean> isCartToThisProvider;

    public GoodsDetailPresenter_Factory(
                                        MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector,
                                        Provider<GoodsDetailContract.IGoodsDetailView> mViewProvider,
                                        Provider<APIService> apiServiceProvider,
                                        Provider<CacheService> cacheServiceProvider,
                                        Provider<Integer> commodityIdProvider,
                                        Provider<Boolean> isCartToThisProvider
    )
    {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later in get().
        assert goodsDetailPresenterMembersInjector != null;
        this.goodsDetailPresenterMembersInjector = goodsDetailPresenterMembersInjector;
        assert mViewProvider != null;
        this.mViewProvider = mViewProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert cacheServiceProvider != null;
        this.cacheServiceProvider = cacheServiceProvider;
        assert commodityIdProvider != null;
        this.commodityIdProvider = commodityIdProvider;
        assert isCartToThisProvider != null;
        this.isCartToThisProvider = isCartToThisProvider;
    }

    @Override
    public GoodsDetailPresenter get()
    {
        // Nothing is cached: every call queries the providers again and creates a new presenter.
        return MembersInjectors.injectMembers(goodsDetailPresenterMembersInjector,
                                              new GoodsDetailPresenter(mViewProvider.get(),
                                                                       apiServiceProvider.get(),
                                                                       cacheServiceProvider.get(),
                                                                       commodityIdProvider.get(),
                                                                       isCartToThisProvider.get()));
    }

    /**
     * Equivalent to calling the constructor with the same arguments, returned as the Factory
     * interface.
     */
    public static Factory<GoodsDetailPresenter> create(
                                                       MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector,
                                                       Provider<GoodsDetailContract.IGoodsDetailView> mViewProvider,
                                                       Provider<APIService> apiServiceProvider,
                                                       Provider<CacheService> cacheServiceProvider,
                                                       Provider<Integer> commodityIdProvider,
                                                       Provider<Boolean> isCartToThisProvider
    )
    {
        return new GoodsDetailPresenter_Factory(goodsDetailPresenterMembersInjector,
                                                mViewProvider,
                                                apiServiceProvider,
                                                cacheServiceProvider,
                                                commodityIdProvider,
                                                isCartToThisProvider);
    }
}
