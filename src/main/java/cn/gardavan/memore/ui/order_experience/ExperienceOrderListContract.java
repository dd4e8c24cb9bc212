/*
 * Declares the view role that the order list presenter drives, with no extra methods.
 */
package cn.gardavan.memore.ui.order_experience;

import cn.valrarix.lib.mvp.IContract;

public interface ExperienceOrderListContract {
    interface IExperienceOrderListView extends IContract.IView<ExperienceOrderListPresenter> {

    }
}
