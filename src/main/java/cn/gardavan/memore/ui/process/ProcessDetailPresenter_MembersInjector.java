/*
 * Finishes a constructed ProcessDetailPresenter by calling
 * BasePresenter_MembersInjector.injectSetupListener on it. It holds no state, so one instance can
 * serve every presenter.
 */
package cn.gardavan.memore.ui.process;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ProcessDetailPresenter_MembersInjector
        implements MembersInjector<ProcessDetailPresenter> {
    public static MembersInjector<ProcessDetailPresenter> create() {
        return new ProcessDetailPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(ProcessDetailPresenter instance) {
        // Null is rejected before delegating.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectSetupListener(instance);
    }
}
