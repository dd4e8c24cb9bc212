/*
 * Converts dip and sp to pixels and reports the screen size in pixels or dips, all from the
 * context's DisplayMetrics.
 */
package cn.valrarix.lib.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import cn.valrarix.lib.model.Screen;

public class UIUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dip × 1.5 =
        // 4.5, plus 0.5 gives 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static Screen screenPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Screen(metrics.widthPixels, metrics.heightPixels);
    }

    public static Screen screenDip(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Division then truncation: 1080 px at density 3 gives 360 dip.
        return new Screen((int) (metrics.widthPixels / metrics.density), (int) (metrics.heightPixels / metrics.density));
    }
}
