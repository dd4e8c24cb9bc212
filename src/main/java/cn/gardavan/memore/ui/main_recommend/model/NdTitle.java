/*
 * Holds a title string for a list row plus an optional id. Only the title can be read back.
 */
package cn.gardavan.memore.ui.main_recommend.model;

/**
 * 二级标题
 */
public class NdTitle {
    private String title;

    private int id;

    public NdTitle(String title) {
        this.title = title;
    }

    public NdTitle(int id, String name) {
        this.id = id;
        this.title = name;
    }

    public String getTitle() {
        return title;
    }
}
