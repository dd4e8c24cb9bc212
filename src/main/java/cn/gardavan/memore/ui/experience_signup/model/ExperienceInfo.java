/*
 * Plain holder for one experience's details; the capitalized public fields are set directly, with
 * no checks.
 */
package cn.gardavan.memore.ui.experience_signup.model;

public class ExperienceInfo {

    public String BeginMoment;
    public String Cover;
    public int Id;
    public int JoinCount;
    public int LastNumber;
    public String Locale;
    public String Name;
    public int Number;
    public float Price;
}
