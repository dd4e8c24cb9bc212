/*
 * Declares the evaluation screen's view type, which is bound to EvaluatePresenter and adds no
 * methods.
 */
package cn.gardavan.memore.ui.evaluate;

import cn.valrarix.lib.mvp.IContract;

public interface EvaluateContract {
    interface IEvaluateView extends IContract.IView<EvaluatePresenter> {
    }
}
