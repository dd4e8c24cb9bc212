/*
 * Injects a ProcessDetailActivity by delegating to
 * AbstractActivity_MembersInjector.injectMPresenter with the stored presenter provider.
 */
package cn.gardavan.memore.ui.process;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessDetailActivity_MembersInjector
        implements MembersInjector<ProcessDetailActivity> {
    private final Provider<ProcessDetailPresenter> mPresenterProvider;

    public ProcessDetailActivity_MembersInjector(
            Provider<ProcessDetailPresenter> mPresenterProvider) { assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProcessDetailActivity> create(
            Provider<ProcessDetailPresenter> mPresenterProvider) {
        return new ProcessDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProcessDetailActivity instance) {
        // A null activity is rejected with NullPointerException before the presenter provider is
        // touched, so no presenter is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
