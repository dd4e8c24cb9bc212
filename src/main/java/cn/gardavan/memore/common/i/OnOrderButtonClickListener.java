package cn.gardavan.memore.common.i;

public interface OnOrderButtonClickListener {
    void onPositiveClick(int position);

    void onNegativeClick(int position);
}
