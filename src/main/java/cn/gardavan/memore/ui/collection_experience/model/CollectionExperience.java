/*
 * Holds one collected experience as public fields. The experience adapter reads its cover, name,
 * location, duration, comment count and price.
 */
package cn.gardavan.memore.ui.collection_experience.model;

public class CollectionExperience {
    public int Id;
    public int CommentNum;
    public boolean IsUp;
    public boolean IsLike;
    public String Cover;
    public String Locale;
    public String Name;
    public String Duration;
    public float  Price;
    public String Type;
    public String ActivityStatus;
}
