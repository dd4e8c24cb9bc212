/*
 * Camera preview surface: it opens the first back-facing camera when its texture becomes
 * available, streams the preview into it turned 90 degrees, and releases the camera when the
 * texture is destroyed. In between, pointFocus retargets focus on a tapped point.
 */
package cn.gardavan.memore.widget.ar_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;

import java.io.IOException;
import java.util.Collections;

public class CameraPreView extends TextureView implements TextureView.SurfaceTextureListener {
    private Camera mCamera;

    public CameraPreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** the current preview frame; a blank frame of the view's size while no preview is showing */
    @Override
    public Bitmap getBitmap() {
        Bitmap frame = super.getBitmap();
        // createBitmap rejects zero sizes, so each side is clamped to at least 1 pixel for a view
        // not yet laid out.
        return frame != null ? frame : Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
    }

    public void pointFocus(int x, int y) {
        // focus areas are in the sensor's orientation; the preview shows it turned 90° (setDisplayOrientation)
        int left = y * 2000 / getHeight() - 1000;
        // Example: tapping the centre of a 1080 x 1920 view gives left 0 and top 0, a 200-unit box
        // around the centre; tapping the top-left corner gives left -1000, top 1000, clamped to
        // (-1000, 900, -900, 1000) within the -1000..1000 range focus areas use.
        int top = 1000 - x * 2000 / getWidth();
        Rect area = new Rect(Math.max(left - 100, -1000), Math.max(top - 100, -1000),
                Math.min(left + 100, 1000), Math.min(top + 100, 1000));
        Camera.Parameters parameters = mCamera.getParameters();
        // Weight 1000 is the largest the Camera API allows.
        parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
        mCamera.setParameters(parameters);
        mCamera.autoFocus(null);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mCamera = Camera.open();
        try {
            mCamera.setPreviewTexture(surface);
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
