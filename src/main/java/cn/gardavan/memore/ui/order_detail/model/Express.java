/*
 * Holds one shipment's numeric status and its private tracking number, which only getTrackNumber
 * reads.
 */
package cn.gardavan.memore.ui.order_detail.model;

public class Express {
    public int Status;
    private String TrackNumber;

    public Express(int status, String trackNumber) {
        this.Status = status;
        this.TrackNumber = trackNumber;
    }

    public String getTrackNumber() {
        return TrackNumber;
    }
}
