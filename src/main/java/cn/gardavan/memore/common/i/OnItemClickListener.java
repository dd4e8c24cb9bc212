package cn.gardavan.memore.common.i;

/**
 * item的点击事件
 */
public interface OnItemClickListener {

    /**
     * @param adapterPosition 点击的位置
     */
    void onItemClick(int adapterPosition, int id);
}
