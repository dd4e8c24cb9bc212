/*
 * Child-fragment base that answers the inherited componentInject hook by calling setupComponent,
 * so each concrete subclass does its own dependency wiring.
 */
package cn.gardavan.memore.base;

import cn.valrarix.lib.base.AbstractActivity;
import cn.valrarix.lib.base.AbstractChildFragment;
import cn.valrarix.lib.mvp.IContract;

public abstract class BaseChildFragment<A extends AbstractActivity,P extends IContract.IPresenter> extends AbstractChildFragment<A,P> {

    @Override
    protected void componentInject() {
        setupComponent();
    }

    protected abstract void setupComponent();
}
