/*
 * Declares the posting view, which adds updateImage for showing an image given as a string.
 */
package cn.gardavan.memore.ui.evaluate;

import cn.valrarix.lib.mvp.IContract;

public interface PushEvaluateContract {

    interface IPushEvaluateView extends IContract.IView<PushEvaluatePresenter> {
        void updateImage(String img);
    }

}
