/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null".
 */
package cn.valrarix.lib.utils;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
