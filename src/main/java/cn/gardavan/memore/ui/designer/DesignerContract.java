/*
 * View contract for the designer screen; updateFocus sets the checked state of the focus toggle.
 */
package cn.gardavan.memore.ui.designer;

import cn.valrarix.lib.mvp.IContract;

public interface DesignerContract {

    interface IDesignerView extends IContract.IView<DesignerPresenter> {
        void updateFocus(boolean isFocus);
    }
}
