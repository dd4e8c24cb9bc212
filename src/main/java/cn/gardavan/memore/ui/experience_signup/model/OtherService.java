/*
 * Plain holder for an extra service's id, name, price and intro; the three-argument constructor
 * leaves id at zero.
 */
package cn.gardavan.memore.ui.experience_signup.model;

public class OtherService {
    public int id;
    public String Name;
    public float price;
    public String intro;

    public OtherService() {
    }

    public OtherService(String name, float price, String intro) {
        Name = name;
        this.price = price;
        this.intro = intro;
    }
}
