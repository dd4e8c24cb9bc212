/*
 * Binds the focus list view to FocusListPresenter, adding no view methods beyond IContract.IView.
 */
package cn.gardavan.memore.ui.focus;

import cn.valrarix.lib.mvp.IContract;

public interface FocusListContract {
    interface IFocusListView extends IContract.IView<FocusListPresenter> {
    }
}
