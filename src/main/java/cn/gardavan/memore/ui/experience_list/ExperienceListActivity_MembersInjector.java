/*
 * Fills the presenter field of the list activity. injectMembers rejects null and then delegates to
 * AbstractActivity_MembersInjector, using the provider it was built with.
 */
package cn.gardavan.memore.ui.experience_list;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceListActivity_MembersInjector
        implements MembersInjector<ExperienceListActivity> {
    private final Provider<ExperienceListPresenter> mPresenterProvider;

    public ExperienceListActivity_MembersInjector(
            Provider<ExperienceListPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExperienceListActivity> create(
            Provider<ExperienceListPresenter> mPresenterProvider) {
        return new ExperienceListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExperienceListActivity instance) {
        // Checked first so a null activity fails with a clear message before any delegate is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Passes the provider itself rather than a presenter, leaving when to call get() to the
        // shared activity injector.
        AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
