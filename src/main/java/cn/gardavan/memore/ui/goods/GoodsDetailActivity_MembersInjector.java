/*
 * Member injector for GoodsDetailActivity. It keeps a provider of GoodsDetailPresenter, and on
 * injectMembers it passes the target instance and that provider to
 * AbstractActivity_MembersInjector.injectMPresenter.
 */
package cn.gardavan.memore.ui.goods;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector
        implements MembersInjector<GoodsDetailActivity> {
    private final Provider<GoodsDetailPresenter> mPresenterProvider;

    public GoodsDetailActivity_MembersInjector(Provider<GoodsDetailPresenter> mPresenterProvider) {
        // The assert only runs when the JVM has assertions enabled; otherwise the provider is
        // stored unchecked.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GoodsDetailActivity> create(
            Provider<GoodsDetailPresenter> mPresenterProvider) {
        return new GoodsDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GoodsDetailActivity instance) {
        // A null target fails fast with NullPointerException before the shared injector is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractActivity_MembersInjector.injectMPresenter(
                instance, mPresenterProvider);
    }
}
