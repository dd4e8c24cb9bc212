/*
 * Static access to a private SharedPreferences file named "preference". init must run first, since
 * every other method dereferences sPreferences.
 */
package cn.valrarix.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    /**
     * value为null时删除该项
     */
    public static void commitString(String key, String value) {
        // commit() writes synchronously and blocks the calling thread until the write finishes.
        sPreferences.edit().putString(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    public static void commitInt(String key, int value) {
        // Also synchronous, for the same reason.
        sPreferences.edit().putInt(key, value).commit();
    }
}
