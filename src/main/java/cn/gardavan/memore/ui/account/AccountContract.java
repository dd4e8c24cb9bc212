/*
 * Defines the account view, whose one callback receives the QQ, WX and Sina binding flags.
 */
package cn.gardavan.memore.ui.account;

import cn.valrarix.lib.mvp.IContract;

public interface AccountContract {

     interface IAccountView extends IContract.IView<AccountPresenter>{

        void updateUi(boolean qqState, boolean wxState, boolean sinaState);
    }

}
