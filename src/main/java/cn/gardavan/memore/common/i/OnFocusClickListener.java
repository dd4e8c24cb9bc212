package cn.gardavan.memore.common.i;

/**
 * Gives the adapter position, not a designer or item id.
 */
public interface OnFocusClickListener {
    /**
     * when focus clicked
     *
     * @param position the clicked position
     */
    void onFocusClick(int position);
}
