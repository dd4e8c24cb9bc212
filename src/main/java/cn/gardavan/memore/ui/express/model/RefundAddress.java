/*
 * Plain mutable holder for a refund shipping address, with consignee, phone, note, status and a
 * refund-only flag.
 */
package cn.gardavan.memore.ui.express.model;

public class RefundAddress {
    public String phoneNo;
    public String Consignee;
    public String Note;
    public boolean IsOnlyRefunds;
    public int Status;
    public String ShipAddress;
}
