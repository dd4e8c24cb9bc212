/*
 * Plain data holder for a contact's id, name, phoneNumber and IdCard.
 */
package cn.gardavan.memore.ui.order_detail_experience.model;

public class Contact {
    public int id;
    public String name;
    public String phoneNumber;
    public String IdCard;
}
