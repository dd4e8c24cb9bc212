// Stand-in for UniversalVideoView 1.1.x (not served here): a VideoView that also takes the
// auto-rotation and fit-XY settings (recorded only).
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    private boolean autoRotation;
    private boolean fitXY;

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
    }

    public void setFitXY(boolean fitXY) {
        this.fitXY = fitXY;
    }
}
