/*
 * Returns the context's internal cache directory.
 */
package cn.valrarix.lib.utils;

import android.content.Context;

import java.io.File;

public class FileHelper {

    public static File getCacheFile(Context context) {
        return context.getCacheDir();
    }
}
