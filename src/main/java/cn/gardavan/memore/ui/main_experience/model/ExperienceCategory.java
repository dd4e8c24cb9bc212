/*
 * Holds one category's id, display name and the experiences listed under it.
 */
package cn.gardavan.memore.ui.main_experience.model;

import cn.gardavan.memore.common.model.Experience;

import java.util.List;

public class ExperienceCategory {
    public int id;
    public String categotyName;
    public List<Experience> experiences;
}
