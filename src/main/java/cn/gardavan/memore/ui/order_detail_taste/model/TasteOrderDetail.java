/*
 * Plain data holder for one taste order, with public fields and no behavior. It groups the order's
 * identity and status with nested address, commodity and return records, plus the shared OrderInfo
 * and Express types. TasteOrderViewProvider expects Commodity and detail to be set, while
 * ReturnData may be null.
 */
package cn.gardavan.memore.ui.order_detail_taste.model;

import cn.gardavan.memore.ui.order_detail.model.Express;
import cn.gardavan.memore.ui.order_detail.model.OrderInfo;

public class TasteOrderDetail {

    public int Id;
    public int UserId;
    public int OrderId;
    public String OrderNo;
    /**
     * TasteOrderViewProvider picks its action buttons from this value, using the cases -2, 0, 1,
     * 2, 3 and 4; other values get no status buttons.
     */
    public int OrderStatus;
    public String ServiceNumber;
    public String TrackNumber;
    public AddressBean address;
    public OrderInfo detail;
    public CommodityBean Commodity;
    /**
     * When present, Status -1 shows FailedInfo and Status 3 adds a waybill-entry button in the
     * list row.
     */
    public ReturnDataBean ReturnData;
    public Express express;

    public static class AddressBean {
        public String Consignee;
        public String AddressDetail;
        public String PhoneNo;
    }

    public static class CommodityBean {
        public int Id;
        public String OrderNo;
        public String Name;
        public String Cover;
        public double Price;
        public boolean IsUp;
        public int OrderCount;
    }

    public static class ReturnDataBean {
        public int Id;
        public int Status;
        public String FailedInfo;
    }

}
