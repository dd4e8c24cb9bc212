/*
 * Plain data holder for one experience order, with identifiers, prices, a count, status codes,
 * display text, a preparation status and a nested return record, all public and mutable with no
 * logic.
 */
package cn.gardavan.memore.ui.order_experience.model;

import cn.gardavan.memore.ui.order_detail_experience.model.PrepareStatus;

public class ExperienceOrder {
    public int Id;
    public String OrderNo;//订单号
    public int OrderType;//订单类型
    public String CreatedTime;//创建时间
    public float TotalPrice;//总价
    public ReturnDataBean ReturnData;
    public int OrderStatus;
    public int ActivityStatus;
    public boolean IsMind;
    public String OrderStatusName;
    public int EntityId; //商品Id
    public String Cover;
    public String Name;
    public float Price;
    public int Count;

    public PrepareStatus Preparations;
    public String ServiceNumber;

    /**
     * Return record: its own id, a numeric status and a failure message.
     */
    public static class ReturnDataBean {
        public int Id;
        public int Status;
        public String FailedInfo;
    }
}
