/*
 * Dagger members injector for BaseChildFragment. It keeps the presenter provider and, in
 * injectMembers, passes the fragment and the provider to the parent class's injector, which sets
 * the presenter field.
 */
package cn.gardavan.memore.base;

import cn.valrarix.lib.base.AbstractActivity;
import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;
import cn.valrarix.lib.mvp.IContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseChildFragment_MembersInjector<A extends AbstractActivity, P extends IContract.IPresenter>
        implements MembersInjector<BaseChildFragment<A,P>> {
    private final Provider<P> mPresenterProvider;

    public BaseChildFragment_MembersInjector(Provider<P> mPresenterProvider) {
        // This check runs only when the JVM has assertions enabled; otherwise a null provider is
        // accepted here.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <A extends AbstractActivity, P extends IContract.IPresenter> MembersInjector<BaseChildFragment<A,P>> create(
            Provider<P> mPresenterProvider) {
        return new BaseChildFragment_MembersInjector<A,P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseChildFragment<A,P> instance) {
        // A null fragment is rejected up front with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
