/*
 * Plain data holder for a designer's id, cover, name and background image.
 */
package cn.gardavan.memore.ui.designer.model;

public class DesignerHeader {

    public int Id;
    public String Cover;
    public String Name;
    public String BackgroundImg;

}
