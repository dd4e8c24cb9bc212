/*
 * Carries an order number with an optional status and label. The one-argument constructor leaves
 * statusName null and status at 0.
 */
package cn.gardavan.memore.ui.order_detail.model;

public class OrderNo {

    private String orderNo;

    private int status;

    private String statusName;

    public OrderNo(String orderNo, int status, String statusName) {
        this.orderNo = orderNo;
        this.status = status;
        this.statusName = statusName;
    }

    public OrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusName() {
        return statusName;
    }
}
