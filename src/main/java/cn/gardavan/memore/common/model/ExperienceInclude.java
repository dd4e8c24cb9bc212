/*
 * Holds a title and content pair as two public string fields.
 */
package cn.gardavan.memore.common.model;

public class ExperienceInclude {
    public String TITLE;
    public String CONTENT;
}
