/*
 * Plain data holder for one order that mirrors the JSON shape in the comment below. Field names,
 * including their mixed capitalization, match those keys, so renaming a field breaks that match.
 * Nested objects use their own types: ActivityBean, Express, OrderInfo and classes from other
 * screens.
 */
package cn.gardavan.memore.ui.order_detail.model;

import cn.gardavan.memore.ui.experience_signup.model.OtherService;
import cn.gardavan.memore.ui.order_detail_taste.model.TasteOrderDetail;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import java.util.List;

public class Order {

    /**
     * Activity : {"Id":0,"Name":"string","Cover":"string","Price":0,"PeopleCount":0,"OrderNo":"string"}
     * Id : 0
     * OrderNo : string
     * UserId : 0
     * OrderId : 0
     * TrackNumber : string
     * ServiceNumber : string
     * OrderStatus : 0
     * commodity : [{"Id":0,"Type":0,"OrderId":0,"CommodityId":0,"Name":"string","Thumbnail":"string","SpecifyName":"string","Specifications":"string","PayPrice":0,"DiscountAmount":0,"Count":0}]
     * Service : [{"AvailableStatus":0,"ServiceName":"string"}]
     * Express : {"ExpressNo":"string","ExpressName":"string"}
     * Detail : {"CreatedTime":"string","CommodityPrice":0,"OrderPrice":0,"Freight":0,"discount":0,"PhoneNumber":"string","PayType":0,"PayTypeName":"string"}
     * address : {"Consignee":"string","PhoneNo":"string","AddressDetail":"string"}
     */

    public ActivityBean Activity;
    public int Id;
    public String OrderNo;
    public int UserId;
    public int OrderId;
    public String TrackNumber;
    public String ServiceNumber;
    public int OrderStatus;
    public Express Express;
    public OrderInfo Detail;
    /**
     * Typed as TasteOrderDetail.AddressBean rather than the nested AddressBean below, which is the
     * type AddressBeanViewProvider binds.
     */
    public TasteOrderDetail.AddressBean address;
    /**
     * Each entry follows the fields of the commodity sample: id, type, name, specification, pay
     * price, discount and count.
     */
    public List<ShopcartCommodity> commodity;
    public List<OtherService> Service;

    /**
     * Matches the object under the Activity key, which carries its own OrderNo alongside the
     * order's.
     */
    public static class ActivityBean {
        /**
         * Id : 0
         * Name : string
         * Cover : string
         * Price : 0
         * PeopleCount : 0
         * OrderNo : string
         */

        public int Id;
        public String Name;
        public String Cover;
        /**
         * A float, so prices can hold fractional amounts such as 19.9 even though the sample shows
         * 0.
         */
        public float Price;
        public int PeopleCount;
        public String OrderNo;
    }

    /**
     * Models the address object from the sample with the same three keys: consignee, phone and
     * detail.
     */
    public static class AddressBean {
        /**
         * Consignee : string
         * PhoneNo : string
         * AddressDetail : string
         */

        public String Consignee;
        public String PhoneNo;
        public String AddressDetail;
    }
}
