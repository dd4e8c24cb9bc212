/*
 * Injects a DesignerActivity's presenter from the supplied Provider, passing the field write to
 * the base activity's injector.
 */
package cn.gardavan.memore.ui.designer;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignerActivity_MembersInjector
        implements MembersInjector<DesignerActivity> {
    private final Provider<DesignerPresenter> mPresenterProvider;

    public DesignerActivity_MembersInjector(Provider<DesignerPresenter> mPresenterProvider) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null provider is
        // stored.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DesignerActivity> create(
            Provider<DesignerPresenter> mPresenterProvider) {
        return new DesignerActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DesignerActivity instance) {
        // A null instance is rejected before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
