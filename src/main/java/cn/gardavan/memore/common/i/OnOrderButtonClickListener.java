/*
 * Positive and negative button callbacks, each given an int action code chosen by the caller.
 */
package cn.gardavan.memore.common.i;

public interface OnOrderButtonClickListener {
    void onPositiveClick(int action);

    void onNegativeClick(int action);
}
