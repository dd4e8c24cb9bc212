/*
 * Defines the view the experience order detail presenter drives, adding only an order id getter.
 */
package cn.gardavan.memore.ui.order_detail_experience;

import cn.valrarix.lib.mvp.IContract;

/**
 * comments: 体验订单详情页的契约接口
 */
public interface ExperienceOrderDetailContract {

    interface IExperienceOrderDetailView extends IContract.IView<ExperienceOrderDetailPresenter> {

        int getOrderId();
    }
}
