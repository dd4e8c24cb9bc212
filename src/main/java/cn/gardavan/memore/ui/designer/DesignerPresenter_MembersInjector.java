/*
 * Performs the presenter's member injection, which consists only of passing the instance to the
 * base presenter's injectSetupListener.
 */
package cn.gardavan.memore.ui.designer;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class DesignerPresenter_MembersInjector implements MembersInjector<DesignerPresenter> {

    @Override
    public void injectMembers(DesignerPresenter instance) {
        // Rejects null before delegating, so the base injector never receives it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectSetupListener(instance);
    }

    public static MembersInjector<DesignerPresenter> create() {
        return new DesignerPresenter_MembersInjector();
    }
}
