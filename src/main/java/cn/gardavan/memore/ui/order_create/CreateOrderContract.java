/*
 * Declares the view calls the order presenter uses to show freight, price and available balance.
 */
package cn.gardavan.memore.ui.order_create;

import cn.valrarix.lib.mvp.IContract;

public interface CreateOrderContract {
    interface ICreateOrderView extends IContract.IView<CreateOrderPresenter> {
        void setFreight(float freight);
        void setPrice(float price);
        void showDiscount(String ownDiscount);
    }
}
