package cn.gardavan.memore.common.i;

/**
 * Callbacks from the area picker. Address reads onAreaDone ids in order: first province, second
 * city, fourth region.
 */
public interface OnAreaSelectedListener {
    /**
     * when a province selected this will trigger
     *
     * @param provinceId
     */
    void onProvinceSelected(int provinceId);

    /**
     * when all areas selected,this will trigger
     *
     * @param areaStr
     * @param ids
     */
    void onAreaDone(String areaStr, int... ids);

    /**
     * when a city selected this will trigger
     *
     * @param cityId
     */
    void onCitySelected(int cityId);
}
