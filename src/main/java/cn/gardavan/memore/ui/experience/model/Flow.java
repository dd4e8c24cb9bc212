/*
 * Plain data for one flow page: an Id, a Title and an Intro, with public fields read directly by
 * FlowAdapter.
 */
package cn.gardavan.memore.ui.experience.model;

public class Flow {
    public int Id;
    public String Title;
    public String Intro;
}
