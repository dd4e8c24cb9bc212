/*
 * Drives the AR screen. It keeps the picture list supplied by the injector, saves screenshots,
 * offers a popup of picture thumbnails and forwards tap-to-focus to the camera preview. A
 * screenshot layers the decal view over the current camera frame and stores the result in the
 * device's media library. The popup is built once and then toggled, and tapping a thumbnail adds
 * its picture as a decal on the overlay.
 */
package cn.gardavan.memore.ui.ar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.utils.DateUtil;
import cn.valrarix.lib.utils.UIUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.widget.ar_view.CameraPreView;
import cn.gardavan.memore.widget.ar_view.DecalView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.util.ArrayList;

import javax.inject.Inject;

public class ArPresenter extends BasePresenter<ArContract.IArView, APIService, CacheService> {

    private final ArrayList<String> mArPics;
    private PopupWindow mPopupWindow;

    @Inject
    ArPresenter(ArContract.IArView mView, APIService api, CacheService cache,
                ArrayList<String> strings) {
        super(mView, api, cache);

        mArPics = strings;
    }

    public ArrayList<String> getArPics() {
        return mArPics;
    }

    /**
     * The camera frame is drawn first so the decal layer lands on top. Both are drawn at the
     * origin, without scaling, into a bitmap sized to the camera frame.
     */
    void screenShot(DecalView imageView, CameraPreView textureView) {
        // 获取组件的图片

        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();

        Bitmap bitmap = imageView.getDrawingCache();

        Bitmap bmp = textureView.getBitmap();
        Bitmap sourceBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(sourceBmp);
        canvas.drawBitmap(bmp, 0, 0, new Paint());
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        canvas.save();
        canvas.restore();
        // insertImage returns the stored image's content URI as a string, or null when the insert
        // fails. The title is the current time down to milliseconds.
        String file = MediaStore.Images.Media.insertImage(mView.context().getContentResolver(),
                sourceBmp, DateUtil.currentDate("yyyy-MM-dd_HH:mm:ss.SSS"), "description");

        if (file == null) {
            mView.TipsError("保存失败");
            return;
        }
        mView.Tips("保存成功！可至相册/图片中查看。" + file);
    }

    void showImagePicker(View anchorView) {

        // The popup and its thumbnails are built on the first call only; later calls reuse them
        // and just toggle visibility.
        if (mPopupWindow == null) {

            View contentView = LayoutInflater.from(mView.context()).inflate(R.layout.layout_image_picker_ar, null);

            LinearLayout mLinearLayout = (LinearLayout) contentView.findViewById(R.id.icon_layout);

            // Each square thumbnail is 80 dp converted to pixels, and a tenth of that, 8 dp, is
            // the gap above each one.
            int dp80 = UIUtil.dipToPx(mView.context(), 80);

            for (String pic : mArPics) {

                ImageView icon = new ImageView(mView.context());
                LinearLayout.LayoutParams iconP = new LinearLayout
                        .LayoutParams(dp80, dp80);
                iconP.setMargins(0, dp80 / 10, 0, 0);
                icon.setLayoutParams(iconP);

                if (pic.startsWith("http")) {
                    // dontAnimate sets the loaded drawable without a fade.
                    Glide.with(mView.context()).load(pic).placeholder(R.mipmap.ic_default_small).dontAnimate().into(icon);
                } else {
                    Glide.with(mView.context()).load("http://www.app.example" + pic).placeholder(R.mipmap.ic_default_small).dontAnimate().into(icon);
                }

                mLinearLayout.addView(icon);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until the loaded picture replaces the placeholder, the drawable is not a
                        // GlideBitmapDrawable. In that case the user is told to wait and the popup
                        // stays open.
                        Drawable drawable = icon.getDrawable() == null ? null : icon.getDrawable().getCurrent();
                        if (drawable != null && drawable instanceof GlideBitmapDrawable) {

                            Bitmap bitmap =
                                    ((GlideBitmapDrawable) drawable).getBitmap();
                            mView.getImageView().addDecal(bitmap);
                            mPopupWindow.dismiss();
                        } else {
                            mView.Tips("加载中..请稍候");
                        }
                    }
                });
            }

            mPopupWindow = new PopupWindow(UIUtil.dipToPx(mView.context(), 96)
                    , UIUtil.dipToPx(mView.context(), 272));

            mPopupWindow.setContentView(contentView);

            // 设置好参数之后再show
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Not focusable and not closed by outside touches, so it stays open until a thumbnail
            // or the anchor button is tapped again.
            mPopupWindow.setFocusable(false);
        }
        if (mPopupWindow.isShowing()) {

            mPopupWindow.dismiss();
        } else {

            // Shown below the anchor, shifted 48 dp left and 8 dp down.
            mPopupWindow.showAsDropDown(anchorView, -UIUtil.dipToPx(mView.context(), 48)
                    , UIUtil.dipToPx(mView.context(), 8));
        }
    }

    void dispatchTouchEvent(MotionEvent ev) {

        // Only lifting the finger triggers a focus, at the event's coordinates truncated to int.
        // Any RuntimeException from the preview is discarded so the touch still dispatches
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            try {
                /**
                 * 手动对焦
                 */
                mView.getTextureView().pointFocus((int) ev.getX(), (int) ev.getY());
            } catch (RuntimeException e) {
            }
        }
    }
}
