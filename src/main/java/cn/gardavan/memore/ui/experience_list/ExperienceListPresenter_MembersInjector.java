/*
 * Completes a new ExperienceListPresenter after construction. injectMembers rejects null and then
 * hands the presenter to BasePresenter_MembersInjector.injectSetupListener. It keeps no state, so
 * one instance can serve every presenter.
 */
package cn.gardavan.memore.ui.experience_list;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ExperienceListPresenter_MembersInjector
        implements MembersInjector<ExperienceListPresenter> {
    public ExperienceListPresenter_MembersInjector() {
    }

    public static MembersInjector<ExperienceListPresenter> create() {
        return new ExperienceListPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(ExperienceListPresenter instance) {
        // A null presenter fails here with an explicit message, before the shared injector is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectSetupListener(instance);
    }
}
