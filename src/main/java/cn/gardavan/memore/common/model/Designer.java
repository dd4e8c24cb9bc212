/*
 * Designer data holder whose convertToChild copies it into one of two subclasses, chosen by the
 * parity of an index.
 */
package cn.gardavan.memore.common.model;

import cn.gardavan.memore.ui.main_taste.model.DesignerLeft;
import cn.gardavan.memore.ui.main_taste.model.DesignerRight;

import java.util.List;

/**
 * 多种样式的设计师信息
 */
public class Designer {

    public int Id;                      //ID
    public String Cover;                //头像
    public String Name;                 //名字
    public String Idea;                 //理念
    public boolean IsFocus;             //是否关注

    public int FocusNum;                //关注数
    public int CommodityNum;            //商品数

    public List<Commodity> Commodities; //商品列表

    /**
     * An even i gives DesignerLeft and an odd i gives DesignerRight, e.g. i=0 left, 1 right, 2
     * left, so passing successive positions alternates the two types. A negative odd i also has a
     * nonzero remainder (-1 % 2 == -1) and maps to DesignerRight.
     */
    public Designer convertToChild(int i){
        Designer designer;
        if (i % 2 == 0) {
            designer = new DesignerLeft();
        } else {
            designer = new DesignerRight();
        }
        designer.Id = Id;
        designer.Cover = Cover;
        designer.Name = Name;
        designer.Idea = Idea;
        designer.IsFocus = IsFocus;
        designer.FocusNum = FocusNum;
        designer.CommodityNum = CommodityNum;
        // Commodities is copied by reference, so the new object and this one share the same list.
        designer.Commodities = Commodities;
        return designer;
    }

}
