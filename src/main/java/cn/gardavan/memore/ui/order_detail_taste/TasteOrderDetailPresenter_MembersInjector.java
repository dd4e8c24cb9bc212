/*
 * Completes presenter construction by running the base presenter's injectSetupListener step on
 * each instance it is given.
 */
package cn.gardavan.memore.ui.order_detail_taste;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class TasteOrderDetailPresenter_MembersInjector implements MembersInjector<TasteOrderDetailPresenter> {
    public TasteOrderDetailPresenter_MembersInjector() {
    }

    public static MembersInjector<TasteOrderDetailPresenter> create() {
        return new TasteOrderDetailPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(TasteOrderDetailPresenter instance) {
        // A null instance is rejected with a NullPointerException before any injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectSetupListener(instance);
        }
    }
}
