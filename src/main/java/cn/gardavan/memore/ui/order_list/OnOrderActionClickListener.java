package cn.gardavan.memore.ui.order_list;

public interface OnOrderActionClickListener {
    void onEvaluateClick(int position, int type, int id);

    void onDeleteClick(int position, int activityId);

    void onRefundClick(boolean isMind, String orderNo, float price);

    void onPayClick(float price, String orderNo);

    void contractUs(String str);

    void onExpressClick();

    void confirmRe(String orderNo);

    void inputCode(int position);

    void mind(int position);

    void onItemClick(int id);
}
