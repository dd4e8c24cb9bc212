/*
 * Declares the prepare-status view type, bound to its presenter and adding nothing to the base
 * view.
 */
package cn.gardavan.memore.ui.prepare;

import cn.valrarix.lib.mvp.IContract;

public interface PrepareStatusContract {
    interface IPrepareStatusView extends IContract.IView<PrepareStatusPresenter> {
    }
}
