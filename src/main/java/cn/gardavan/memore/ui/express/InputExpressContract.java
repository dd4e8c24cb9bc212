/*
 * Defines the view side of the return-address screen: on top of the base view calls it receives a
 * parsed RefundAddress to show.
 */
package cn.gardavan.memore.ui.express;

import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.ui.express.model.RefundAddress;

public interface InputExpressContract {

    interface IInputExpressView extends IContract.IView<InputExpressPresenter> {

        void notifyUi(RefundAddress address);

    }
}
