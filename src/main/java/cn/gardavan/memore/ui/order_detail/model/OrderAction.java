/*
 * Maps an order's status and type to the two button labels to show and the action for the positive
 * button, computing them once in the constructor. Type 1 uses one table and every other type uses
 * another. A status outside the table hides the buttons. Callers read isShow first, then the texts
 * and getAction.
 */
package cn.gardavan.memore.ui.order_detail.model;

public class OrderAction {

    /**
     * orderType :
     * 体验订单 1
     * 其他为商城订单
     */

    // 取消
    static final int CANCEL = -1;
    // 支付
    static final int PAYMENT = 1;
    // 联系客服
    static final int CONTRACT_US = 2;
    // 删除订单
    static final int DELETE = -3;
    // 评价
    static final int EVALUATE = 3;
    // 提醒商家发货
    static final int MIND = 4;
    // 确认收货
    static final int CONFIRM_RECE = 5;

    public int orderStatus;

    private int orderType;

    /**
     * Starts true and is cleared only by the default branches, so every listed status keeps it
     * true.
     */
    private boolean isShow = true;

    /**
     * A null value means there is no negative button, as with status 1 for either type.
     */
    public String negativeButtonText;
    public String positiveButtonText;

    private int action;

    /**
     * The texts and action are fixed here, so later changes to the public orderStatus field do not
     * recompute them.
     */
    public OrderAction(int orderStatus, int orderType) {
        this.orderStatus = orderStatus;
        this.orderType = orderType;
        initText();
    }

    private void initText() {
        // Example: type 1 with status 1 gives no negative button, the contact-service label and
        // CONTRACT_US; type 2 with status 1 gives the remind-shipping label and MIND.
        if (orderType == 1) {
            switch (orderStatus) {
                case 0:
                    negativeButtonText = "取消";
                    positiveButtonText = "支付";
                    this.action = PAYMENT;
                    break;
                case 1:
                    negativeButtonText = null;
                    positiveButtonText = "联系客服";
                    this.action = CONTRACT_US;
                    break;
                case 4:
                    negativeButtonText = "删除订单";
                    positiveButtonText = "联系客服";
                    this.action = EVALUATE;
                    break;
                // For an unlisted status, action stays 0, which matches no constant, and both
                // texts stay null.
                default:
                    this.isShow = false;
                    break;
            }

        } else {
            // Status 2 appears only in this branch; for type 1 it falls to the default case and
            // hides the buttons.
            switch (orderStatus) {
                case 0:
                    negativeButtonText = "取消";
                    positiveButtonText = "支付";
                    this.action = PAYMENT;
                    break;
                case 1:
                    negativeButtonText = null;
                    positiveButtonText = "提醒发货";
                    this.action = MIND;
                    break;
                case 2:
                    negativeButtonText = null;
                    positiveButtonText = "确认收货";
                    this.action = CONFIRM_RECE;
                    break;
                case 3:
                    negativeButtonText = "删除订单";
                    positiveButtonText = "联系客服";
                    this.action = EVALUATE;
                    break;
                case 4:
                    negativeButtonText = "删除订单";
                    positiveButtonText = "联系客服";
                    this.action = EVALUATE;
                    break;
                default:
                    this.isShow = false;
                    break;
            }
        }

    }


    public boolean isShow() {
        return isShow;
    }

    public int getAction() {
        return action;
    }

    /**
     * Replaces the action chosen in initText but leaves both labels unchanged.
     */
    public void setAction(int action) {
        this.action = action;
    }
}
