/*
 * Callback pair for a designer click and for its focus control, each given an int id.
 */
package cn.gardavan.memore.common.i;

public interface OnDesignerClickListener {
    void onDesignerClick(int id);

    void onFocusClick(int designerId);
}
