/*
 * Backs the review screen: it uploads a picked photo, then submits the review text with the
 * uploaded picture URLs to one of two endpoints. A picked photo is downsampled, written to a cache
 * file and uploaded, and a successful upload hands its URL to the view as a new thumbnail. On
 * push, the URLs are read back from the thumbnails' tags, serialized to JSON and sent with the
 * order and item ids. Success broadcasts an event and closes the screen. Both requests run the
 * network call on the IO scheduler and register their subscription through addSubscribe.
 */
package cn.gardavan.memore.ui.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TableRow;

import cc.dagger.photopicker.PhotoPicker;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ImageUtil;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PushEvaluatePresenter extends BasePresenter<PushEvaluateContract.IPushEvaluateView,APIService,CacheService>{

    private final int orderId;
    private final int itemId;
    private final String hint;
    private final int orderType;

    @Inject
    PushEvaluatePresenter(PushEvaluateContract.IPushEvaluateView mView,APIService apiService,CacheService cacheService,int... ids) {
        super(mView,apiService,cacheService);
        orderId = ids[0];
        itemId = ids[1];
        orderType = ids[2];

        if(orderType == 1){
            hint = "对本次体验有什么想说的呢?";
        }else{
            hint = "喜欢这件作品吗?留下你的评价吧!";
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code with RESULT_OK is handled. The picker was started in
        // single mode, so only the first path is used.
        if (requestCode == PhotoPicker.REQUEST_SELECTED) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Bitmap bmap = getSmallBitmap(pathList.get(0));

                // Every upload writes to the same cache file name, so each new pick overwrites the
                // previous temporary image.
                final File file = new File(mView.context().getCacheDir(), "imageTemp.jpg");
                ImageUtil.storeImage(bmap, file.getAbsolutePath());

                final RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                uploadImage(requestBody);
            }
        }
    }

    private void uploadImage(RequestBody requestBody) {
        // The first subscribeOn puts the upload on the IO scheduler. The later
        // subscribeOn(mainThread) decides where subscription starts, so showLoading runs on the
        // main thread. observeOn delivers the response to the subscriber on the main thread.
        Subscription subscription = mApiService.uploadImage(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mView.dismissLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // The server message is shown for every response. returnData reaches the
                        // view as a picture URL only when returnCode is 1.
                        mView.Tips(response.returnMsg);
                        String iconUrl = response.returnData;
                        if (response.returnCode == 1) {
                            mView.updateImage(iconUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.Tips(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    private Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills in the image bounds and loads no pixels. The second decode
        // uses the sample size computed from those bounds against a limit of 400 wide by 800 high.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options,400,800);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Returns 1 when both sides fit within the limits. Otherwise it takes the smaller of the
     * rounded height and width ratios. Example: a 1200x1600 image gives round(1600/800)=2 and
     * round(1200/400)=3, so 2, and it decodes at about 600x800.
     */
    private int calculateInSampleSize(BitmapFactory.Options options,int reqWidth,int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width
                    / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    void push(TableRow imageLayout, String content) {

        // pictures is null when no picture is attached.
        String[] pictures = getUrlsForLayout(imageLayout);
        //1:体验评价
        if (orderType == 1)
            pushExperienceEvaluate(content, pictures);
        else
            pushCommodityEvaluate(content, pictures);
    }

    private void pushCommodityEvaluate(String content, String[] pictures) {
        pushEvaluate(mApiService.pushCommodityEvaluate(orderId, itemId, content, JSON.toJSONString(pictures)));
    }

    private void pushExperienceEvaluate(String content, String[] pictures) {
        pushEvaluate(mApiService.pushExperienceEvaluate(orderId, itemId, content, JSON.toJSONString(pictures)));
    }

    /**
     * Shared by both endpoints. A returnCode of 1 sends the PUSH_EVALUATE_SUCCESS broadcast with
     * no payload and closes the screen. Any other code, or an error, shows the message as an error
     * tip and leaves the screen open so the user can retry.
     */
    private void pushEvaluate(Observable<Response> responseObservable) {
        Subscription subscription = responseObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mView.dismissLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if(response.returnCode==1){
                            postBroadcast("PUSH_EVALUATE_SUCCESS",null);
                            mView.finishActivity();
                        }else{
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * 获取布局中图片url数组
     *
     * @param imageLayout 布局
     * @return 图片url数组
     */
    private String[] getUrlsForLayout(TableRow imageLayout) {
        // The last child is skipped because pictures are only ever inserted at index 0 or 1, which
        // keeps the row's original child last. Example: children [A, B, picker] give {A, B}. A row
        // holding only the picker returns null, not an empty array.
        String[] pictures = null;
        if (imageLayout.getChildCount() > 1) {
            pictures = new String[imageLayout.getChildCount() - 1];
            for (int i = 0; i < pictures.length; i++) {
                pictures[i] = (String) imageLayout.getChildAt(i).getTag();
            }
        }
        return pictures;
    }
}
