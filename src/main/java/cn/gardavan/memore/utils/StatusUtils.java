/*
 * Maps integer status codes for experiences, orders, order children and experience orders to the
 * Chinese labels shown in the UI. Three of the methods fall back to 所有状态 ("all statuses") for any
 * unlisted code.
 */
package cn.gardavan.memore.utils;

public class StatusUtils {
    public static CharSequence getExperienceStatusName(int status) {
        switch (status) {
            case 1:
                return "筹备中";
            case 2:
                return "可预订";
            case 3:
                return "进行中";
            case 4:
                return "已结束";
            default:
                return "所有状态";

        }
    }

    /**
     * Accepts -2 for a closed trade and 0 to 4 for pending payment through completed; -1 and any
     * other code get the fallback label.
     */
    public static CharSequence getOrderStatusName(int status) {
        switch (status) {
            case -2:
                return "交易关闭";
            case 0:
                return "待支付";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "待评价";
            case 4:
                return "已完成";
            default:
                return "所有状态";
        }
    }

    /**
     * Returns an empty string for 0 and null for any code outside -1 to 5, so callers must handle
     * null before using the text.
     */
    public static CharSequence getOrderChildStatusText(int status) {
        String statusText = null;
        switch (status) {
            case -1:
                statusText = "审核失败";
                break;
            case 0:
                statusText = "";
                break;
            case 1:
                statusText = "审核中";
                break;
            case 2:
                statusText = "退款中";
                break;
            case 3:
                statusText = "同意退货";
                break;
            case 4:
                statusText = "退货中";
                break;
            case 5:
                statusText = "退款成功";
                break;
        }
        return statusText;
    }

    /**
     * Shares codes -2, 0, 3 and 4 with getOrderStatusName, but labels 1 and 2 as paid and in
     * progress instead of the awaiting-shipment and awaiting-receipt labels.
     */
    public static String getExOrderStatusName(int status) {
        switch (status) {
            case -2:
                return "交易关闭";
            case 0:
                return "待支付";
            case 1:
                return "已支付";
            case 2:
                return "进行中";
            case 3:
                return "待评价";
            case 4:
                return "已完成";
            default:
                return "所有状态";
        }
    }
}
