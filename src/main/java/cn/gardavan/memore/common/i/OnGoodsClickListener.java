package cn.gardavan.memore.common.i;

import cn.gardavan.memore.common.model.Commodity;

/**
 * Passes the whole clicked Commodity, so no lookup by position is needed.
 */
public interface OnGoodsClickListener {
    /**
     * when item clicked,the callback will be trigger
     *
     * @param commodity the commodity clicked
     */
    void onGoodsClick(Commodity commodity);
}
