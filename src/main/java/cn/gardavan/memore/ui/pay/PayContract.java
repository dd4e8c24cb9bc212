/*
 * Names the payment view type, bound to PayPresenter, adding nothing beyond the base view
 * contract.
 */
package cn.gardavan.memore.ui.pay;

import cn.valrarix.lib.mvp.IContract;

public interface PayContract {
    interface IPayView extends IContract.IView<PayPresenter> {

    }
}
