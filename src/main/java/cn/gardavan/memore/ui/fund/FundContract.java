/*
 * Declares the one fund-specific call the presenter makes into its view: showing the fund text.
 */
package cn.gardavan.memore.ui.fund;

import cn.valrarix.lib.mvp.IContract;

public interface FundContract {
    interface IFundView extends IContract.IView<FundPresenter> {
        void showFund(String fund);
    }
}
