/*
 * Data holder for one experience order, with public fields named exactly like the keys in the
 * sample payload in its comment. The nested ActivityBean and ReturnDataBean hold the activity
 * summary and the status block. The preparation, member, service and expense parts use types from
 * other packages.
 */
package cn.gardavan.memore.ui.order_detail_experience.model;

import cn.gardavan.memore.common.model.ExperienceInclude;
import cn.gardavan.memore.common.model.Member;
import cn.gardavan.memore.ui.experience_signup.model.OtherService;
import cn.gardavan.memore.ui.order_detail.model.OrderInfo;

import java.util.List;

public class ExperienceOrder {

    /**
     * Id : 2
     * ServiceNumber : ME201804180013
     * OrderStatus : 0
     * Activity : {"Id":0,"Cover":"","Name":" 西藏    拉萨半自助","Price":1,"OrderNo":"","PeopleCount":0,"ActivityStatus":0}
     * TopContacts : []
     * UserId : 1002
     * ReturnData : {"Status":0,"FailedInfo":null}
     * Preparations : {"Id":0,"OrderActivity_Id":0,"Title":null,"Note":null,"Status":0,"CreatedTime":null,"Timestamp":null,"IsDeleted":false}
     * Service : [{"Id":5,"Type":0,"Name":"机票预订"},{"Id":8,"Type":0,"Name":"酒店预定"},{"Id":1,"Type":0,"Name":"境外服务"},{"Id":2,"Type":0,"Name":"邮轮/岸上观光"},{"Id":65,"Type":0,"Name":"单次接送机"},{"Id":66,"Type":0,"Name":"特色经典遗产"},{"Id":4,"Type":1,"Name":"旅拍小视频"},{"Id":6,"Type":1,"Name":"酒店加升"},{"Id":9,"Type":1,"Name":"付费WiFi"},{"Id":10,"Type":1,"Name":"全球通电话卡"},{"Id":11,"Type":1,"Name":"全球eSim卡"},{"Id":12,"Type":1,"Name":"签证/送签"},{"Id":13,"Type":1,"Name":"陪同就医"},{"Id":14,"Type":1,"Name":"境外保险"},{"Id":15,"Type":1,"Name":"急难援助"},{"Id":16,"Type":1,"Name":"单次接送机"}]
     * Expenses : []
     */

    public int Id;
    public String ServiceNumber;
    public int OrderStatus;
    public ActivityBean Activity;
    public int UserId;
    public ReturnDataBean ReturnData;
    /**
     * Detail and UpTopContact do not appear in the sample payload. If nothing assigns them, they
     * remain null.
     */
    public OrderInfo Detail;
    public PrepareStatus Preparations;
    public Contact UpTopContact;
    /**
     * TopContacts and Expenses are empty arrays in the sample. An absent key would leave the field
     * null rather than an empty list.
     */
    public List<Member> TopContacts;
    public List<OtherService> Service;
    public List<ExperienceInclude> Expenses;

    /**
     * The class comment's sample shows Id 0 and an empty OrderNo, so zero and empty values can
     * reach these fields.
     */
    public static class ActivityBean {
        /**
         * Id : 0
         * Name : 陪游懂车经典线路
         * Price : 9362
         * OrderNo : ME201802280016
         * PeopleCount : 6
         * ActivityStatus : 5
         */

        public int Id;
        public String Cover;
        public String Name;
        /**
         * Price is a float, so whole prices such as 1 or 9362 are held exactly. A float stays
         * exact for integers only up to 16,777,216.
         */
        public float Price;
        public String OrderNo;
        public int PeopleCount;
        public int ActivityStatus;
    }

    public static class ReturnDataBean {
        /**
         * Status : 0
         * FailedInfo : null
         */

        public int Status;
        public String FailedInfo;
    }
}
