package cn.gardavan.memore.common.i;

/**
 * The mode comes first and the name second, unlike the parameter order in the doc.
 */
public interface OnSureListener {

    /**
     * Click sure button
     * @param name the edit text content.
     * @param mode the selected mode
     */
    void onSure(int mode, String name);
}
