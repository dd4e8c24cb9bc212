package cn.gardavan.memore.ui.order_detail.model;

/**
 * Detail block of an Order. The amounts are float and the field names match the sample keys.
 */
public class OrderInfo {

    /**
     * CreatedTime : string
     * CommodityPrice : 0
     * OrderPrice : 0
     * Freight : 0
     * discount : 0
     * PhoneNumber : string
     * PayType : 0
     * PayTypeName : string
     */

    public String CreatedTime;
    public float CommodityPrice;
    public float OrderPrice;
    public float Freight;
    public float discount;
    public String PhoneNumber;
    public int PayType;
    public String PayTypeName;
}
