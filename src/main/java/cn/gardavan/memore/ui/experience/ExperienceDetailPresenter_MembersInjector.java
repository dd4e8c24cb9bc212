/*
 * Applies member injection to an ExperienceDetailPresenter by rejecting null with a
 * NullPointerException and then delegating the whole step to
 * BasePresenter_MembersInjector.injectSetupListener; it holds no state, so one instance can serve
 * every presenter.
 */
package cn.gardavan.memore.ui.experience;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ExperienceDetailPresenter_MembersInjector implements MembersInjector<ExperienceDetailPresenter> {
    public static MembersInjector<ExperienceDetailPresenter> create() {
        return new ExperienceDetailPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(ExperienceDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectSetupListener(instance);
    }
}
