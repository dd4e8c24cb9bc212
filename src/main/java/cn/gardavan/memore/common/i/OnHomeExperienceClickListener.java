/*
 * Two click callbacks: one passes the clicked View along with its Experience, the other passes an
 * ExperienceCategory.
 */
package cn.gardavan.memore.common.i;

import android.view.View;

import cn.gardavan.memore.common.model.Experience;
import cn.gardavan.memore.ui.main_experience.model.ExperienceCategory;

public interface OnHomeExperienceClickListener {
    void onExperienceClick(View view, Experience Experience);

    void onCategoryClick(ExperienceCategory category);
}
