package cn.gardavan.memore.dialog.area;

/**
 * 城市model
 */
public class Area {
    /**
     * id
     */
    public int id;
    /**
     * 名字
     */
    public String name;
}
