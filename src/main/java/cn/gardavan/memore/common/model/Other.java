package cn.gardavan.memore.common.model;

/**
 * 其他的信息，包括：服务、介绍等。。。
 */
public class Other {
    /**
     * Service and policy texts that belong to a Commodity.
     */
    public String ServiceLine;      //服务热线
    public String Call;             //客户服务
    public String CommodityInfo;    //商品介绍
    public String Note;             //须知
    public String ReturnPolicy;     //退货政策

}
