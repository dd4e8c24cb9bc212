/*
 * Turns a zero-based index into the Chinese numeral of the next number, so 0 gives 一 and 9 gives
 * 十.
 */
package cn.gardavan.memore.utils;

/**
 * 数字转中文
 */
public class ChineseNumberUtils {

    private static final String[] cn_num = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static String getNumber(int number) {
        int temp = number;
        String front;
        String last;
        if (temp < 10) {
            return cn_num[number];
        }
        // Shifts to one-based: 10 becomes 11, giving an empty tens part and 十一; 19 becomes 20,
        // giving 二十. Negatives, or 109 and up, index past the array and throw.
        temp += 1;
        if (temp / 10 == 1) {
            front = "";
        } else {
            front = cn_num[temp / 10 - 1];
        }

        if (temp % 10 == 0) {
            last = cn_num[9];
        } else {
            last = cn_num[9] + cn_num[temp % 10 - 1];
        }
        return front + last;
    }
}
