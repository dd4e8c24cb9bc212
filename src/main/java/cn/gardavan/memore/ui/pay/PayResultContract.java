/*
 * Declares the pay-result view contract, an empty view bound to PayResultPresenter.
 */
package cn.gardavan.memore.ui.pay;

import cn.valrarix.lib.mvp.IContract;

public interface PayResultContract {
    interface IPayResultView extends IContract.IView<PayResultPresenter> {

    }
}
