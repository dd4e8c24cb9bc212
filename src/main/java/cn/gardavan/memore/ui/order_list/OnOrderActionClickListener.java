/*
 * Callback contract for the actions on an order row; each method receives the values its action
 * needs, such as positions, order ids and numbers, prices and a service number.
 */
package cn.gardavan.memore.ui.order_list;

public interface OnOrderActionClickListener {
    void onEvaluateClick(int type, int id, int entityId);

    void onDeleteClick(int position, int orderId);

    void onRefundClick(boolean isMind, String orderNo, float price);

    void onPayClick(float price, String orderNo);

    void contractUs(String serviceNumber);

    void onExpressClick();

    void confirmRe(String orderNo);

    void inputCode(int returnId);

    void mind(int orderId);

    void onItemClick(int position);
}
