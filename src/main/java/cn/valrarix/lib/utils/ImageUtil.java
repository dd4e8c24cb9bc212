/*
 * Writes a Bitmap as a quality-90 JPEG file and reports whether it succeeded.
 */
package cn.valrarix.lib.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * 把图片以JPEG格式保存到path
     */
    public static boolean storeImage(Bitmap bitmap, String path) {
        // try-with-resources closes the stream on every path; an open or write failure returns
        // false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
