/*
 * Members injector for the presenter that adds nothing of its own: after a null check it delegates
 * to the base presenter's injector, calling injectSetupListener on the instance.
 */
package cn.gardavan.memore.ui.order_detail_experience;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ExperienceOrderDetailPresenter_MembersInjector
        implements MembersInjector<ExperienceOrderDetailPresenter> {
    public ExperienceOrderDetailPresenter_MembersInjector() {}

    public static MembersInjector<ExperienceOrderDetailPresenter> create() {
        return new ExperienceOrderDetailPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(ExperienceOrderDetailPresenter instance) {
        // A null presenter is rejected before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectSetupListener(instance);
    }
}
