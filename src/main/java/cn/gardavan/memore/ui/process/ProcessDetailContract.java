/*
 * Declares the view contract the process-detail presenter calls to show the loaded detail text.
 */
package cn.gardavan.memore.ui.process;

import cn.valrarix.lib.mvp.IContract;

public interface ProcessDetailContract {
    interface IProcessDetailView extends IContract.IView<ProcessDetailPresenter> {
        void updateUi(String detailString);
    }
}
