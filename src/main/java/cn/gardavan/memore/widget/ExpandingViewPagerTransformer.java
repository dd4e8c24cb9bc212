/*
 * Scales ViewPager pages by their distance from the center, so the current page appears larger
 * than its neighbors.
 */
package cn.gardavan.memore.widget;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ExpandingViewPagerTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 0.950f;
    public static final float MIN_SCALE = 0.850f;

    @Override
    public void transformPage(View page, float position) {
        if(position < -1)
            position = -1;
        else if(position > 1)
            position = 1;

        // With position clamped to -1..1, this is 1 minus its absolute value, so the scale runs
        // from 0.95 at the center to 0.85 one page away; at 0.5 it is 0.85 + 0.5 × 0.1 = 0.90.
        final float tempScale = position < 0 ? 1 + position : 1 - position;

        final float slope = (MAX_SCALE - MIN_SCALE);
        final float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);

        if(Build.VERSION.SDK_INT < 19)
            page.getParent().requestLayout();
    }
}
