/*
 * Overlay view that draws bitmaps and lets the user drag them. mDecals and mPositions are parallel
 * lists, index i of one pairing with index i of the other; later decals draw on top, so touch
 * hit-testing walks from the end.
 */
package cn.gardavan.memore.widget.ar_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DecalView extends View {
    private final List<Bitmap> mDecals = new ArrayList<>();
    private final List<PointF> mPositions = new ArrayList<>();
    private int mTouched = -1;
    private float mLastX;
    private float mLastY;

    public DecalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDecal(Bitmap bitmap) {
        mDecals.add(bitmap);
        // The decal is centred using the view's current size; before layout that is 0, so a 100 px
        // bitmap would start at (-50, -50).
        mPositions.add(new PointF((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mDecals.size(); i++) {
            canvas.drawBitmap(mDecals.get(i), mPositions.get(i).x, mPositions.get(i).y, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouched = -1;
                for (int i = mDecals.size() - 1; i >= 0; i--) {
                    PointF p = mPositions.get(i);
                    if (event.getX() >= p.x && event.getX() <= p.x + mDecals.get(i).getWidth()
                            && event.getY() >= p.y && event.getY() <= p.y + mDecals.get(i).getHeight()) {
                        mTouched = i;
                        break;
                    }
                }
                mLastX = event.getX();
                mLastY = event.getY();
                // Returning false when no decal was hit means the view receives no further events
                // for this gesture.
                return mTouched >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mTouched >= 0) {
                    // Moves by the delta since the last event, e.g. going from (100, 100) to (110,
                    // 95) shifts the decal by (10, -5).
                    mPositions.get(mTouched).offset(event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                    invalidate();
                }
                return true;
            default:
                // Every other action, such as up or cancel, ends the drag.
                mTouched = -1;
                return true;
        }
    }
}
