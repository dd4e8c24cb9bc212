/*
 * Plain data holder for one tasting order, with public fields read directly by the list row
 * binder. ReturnData may be null, which the binder treats as no return record to show.
 */
package cn.gardavan.memore.ui.order_taste.model;

public class TasteOrder {
    public int Id;
    public String OrderNo;//订单号
    public int OrderType;//订单类型
    public float TotalPrice;//总价
    public ReturnDataBean ReturnData;
    public int OrderStatus;
    public String OrderStatusName;
    public int EntityId; //商品Id
    public String Cover;
    public String Name;
    public float Price;
    public int Count;
    public String ServiceNumber;

    public static class ReturnDataBean {
        public int Id;
        public int Status;
        public String FailedInfo;
    }
}
