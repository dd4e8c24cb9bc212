/*
 * Mutable record of one cart entry; Price times Count gives its line total.
 */
package cn.gardavan.memore.ui.shopping_cart.model;

public class ShopcartCommodity {

    public int Id;
    public String Name;
    public float Price;
    public String Cover;
    public int CommodityId;
    public int Count;
    public int OrderCount;
}
