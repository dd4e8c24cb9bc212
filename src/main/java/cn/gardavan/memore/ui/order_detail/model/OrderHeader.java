/*
 * Holds a single section title shown as a list header row.
 */
package cn.gardavan.memore.ui.order_detail.model;

public class OrderHeader {
    private String title;

    public OrderHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
