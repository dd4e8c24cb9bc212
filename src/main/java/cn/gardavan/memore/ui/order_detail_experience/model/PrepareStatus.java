package cn.gardavan.memore.ui.order_detail_experience.model;

public class PrepareStatus {
    /**
     * Id : 1
     * OrderActivity_Id : 2
     * Title : 已安排专业旅行定制，预计10天内将为您提供服务~
     * Note : null
     * Status : 1
     * CreatedTime : 2018-04-08 10:27:48
     * Timestamp : 2018-04-08 02:27:48
     * IsDeleted : false
     */

    public int Id;
    public int OrderActivity_Id;
    public String Title;//内容
    /**
     * May be null, as in the sample.
     */
    public String Note;
    public int Status;
    /**
     * Kept as strings, not parsed. The sample's CreatedTime and Timestamp differ by eight hours
     * (10:27:48 vs 02:27:48), so the two are not interchangeable.
     */
    public String CreatedTime;//创建时间
    public String Timestamp;
    public boolean IsDeleted;
}
