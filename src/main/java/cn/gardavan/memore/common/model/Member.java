package cn.gardavan.memore.common.model;

/**
 * 成员的实体类
 * <P>
 * id: 成员的id
 * name: 成员的姓名
 * phoneNumber: 成员的手机号
 * IdCard :身份证
 * </P>
 */
public class Member {
    public int id;              //主键,member的ID，默认为0
    public String name;         //积累姓名,对应{@link Address#Consignee}
    public String phoneNumber;  //手机号,对应{@link Address#PhoneNo}
    public String IdCard;

    public Member() {

    }

    /**
     * Takes idCard first, then name and phone. id keeps its default of 0.
     */
    public Member(String idCard, String name, String phoneNumber) {
        this.IdCard = idCard;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }
}
