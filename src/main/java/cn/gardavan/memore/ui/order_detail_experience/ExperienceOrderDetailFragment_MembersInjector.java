/*
 * Dagger members injector for the fragment. It holds a presenter provider and, in injectMembers,
 * delegates to the base child fragment's injector to set mPresenter. A null provider is rejected
 * only when assertions are enabled.
 */
package cn.gardavan.memore.ui.order_detail_experience;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceOrderDetailFragment_MembersInjector
        implements MembersInjector<ExperienceOrderDetailFragment> {
    private final Provider<ExperienceOrderDetailPresenter> mPresenterProvider;

    public ExperienceOrderDetailFragment_MembersInjector(
            Provider<ExperienceOrderDetailPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExperienceOrderDetailFragment> create(
            Provider<ExperienceOrderDetailPresenter> mPresenterProvider) {
        return new ExperienceOrderDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExperienceOrderDetailFragment instance) {
        // A null fragment is rejected before the delegate sets any field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
