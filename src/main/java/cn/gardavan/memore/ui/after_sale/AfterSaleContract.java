/*
 * After-sale view contract: the base view plus a callback that shows an uploaded image by URL.
 */
package cn.gardavan.memore.ui.after_sale;

import cn.valrarix.lib.mvp.IContract;

public interface AfterSaleContract {
    interface IAfterSaleView extends IContract.IView<AfterSalePresenter> {

        void updateImage(String iconUrl);
    }
}
