/*
 * String helpers for price formatting, mobile number checks, emptiness checks and masking of card
 * and phone numbers.
 */
package cn.valrarix.lib.utils;

import android.text.TextUtils;

import java.util.Locale;

public class StringUtil {

    public static String format2RMB(float price) {
        // For example, 3.5f becomes "¥3.50".
        return String.format(Locale.CHINA, "¥%.2f", price);
    }

    public static boolean isMobilePhone(String phone) {
        // Eleven digits, starting with 1 followed by 3–9: "13912345678" matches, "12912345678"
        // does not.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String encodeCardId(String cardId) {
        return encode(cardId, 4, 4);
    }

    public static String encodePhone(String phone) {
        return encode(phone, 3, 4);
    }

    /**
     * 保留头尾, 中间用*号代替
     */
    private static String encode(String str, int head, int tail) {
        // Null, or a string no longer than head + tail, is returned unmasked; a 7-digit phone
        // number, for example, is returned as it is.
        if (str == null || str.length() <= head + tail) {
            return str;
        }
        // encodePhone("13912345678"): the head is "139", i runs from 3 to 6 giving four '*', and
        // the tail is "5678", so the result is "139****5678".
        StringBuilder builder = new StringBuilder(str.substring(0, head));
        for (int i = head; i < str.length() - tail; i++) {
            builder.append('*');
        }
        return builder.append(str.substring(str.length() - tail)).toString();
    }
}
