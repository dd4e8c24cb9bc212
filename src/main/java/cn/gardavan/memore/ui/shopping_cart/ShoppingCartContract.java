package cn.gardavan.memore.ui.shopping_cart;

import android.view.ViewGroup;

import cn.valrarix.lib.mvp.IContract;

public interface ShoppingCartContract {

  /**
   * The presenter uses this view to drive the check-all box, the total price and the end of edit
   * mode.
   */
  interface IShoppingCartView extends IContract.IView<ShoppingCartPresenter> {

    /**
     * 设置全选按钮
     *
     * @param isAllCheck 是否全选
     */
    void setAllCheck(boolean isAllCheck);

    /**
     * 设置总价
     *
     * @param totalPrice 总价
     */
    void setTotalPrice(float totalPrice);

    /**
     * 内容区
     *
     * @return 内容区
     */
    ViewGroup getContentLayout();

    /**
     * 编辑完成
     */
    void changeDone();
  }

}
