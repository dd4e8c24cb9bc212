/*
 * Order activity parameters held in public fields with matching getters and setters, so either
 * access path reads the same values.
 */
package cn.gardavan.memore.common.model;

public class OrderActivityDto {

    public int ActivityId;
    public int UpTopContactId;
    public double Discount;

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int ActivityId) {
        this.ActivityId = ActivityId;
    }

    public int getUpTopContactId() {
        return UpTopContactId;
    }

    public void setUpTopContactId(int UpTopContactId) {
        this.UpTopContactId = UpTopContactId;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    /**
     * Lists all three fields in braces, e.g. ActivityId=3, UpTopContactId=7, Discount=0.5 gives
     * OrderActivityDto{ActivityId=3, UpTopContactId=7, Discount=0.5}.
     */
    @Override
    public String toString() {
        return
                "OrderActivityDto{" +
                        "ActivityId=" + ActivityId +
                        ", UpTopContactId=" + UpTopContactId +
                        ", Discount=" + Discount +
                        "}";
    }
}
