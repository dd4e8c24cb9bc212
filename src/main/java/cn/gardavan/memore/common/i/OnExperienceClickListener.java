/*
 * Callback that receives the whole Experience object when one is clicked.
 */
package cn.gardavan.memore.common.i;

import cn.gardavan.memore.common.model.Experience;

public interface OnExperienceClickListener {
    void onExperienceClick(Experience experience);
}
