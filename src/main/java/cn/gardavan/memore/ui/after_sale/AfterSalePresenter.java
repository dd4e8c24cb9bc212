/*
 * Validates and submits a refund request for one order, and uploads evidence photos on the way. A
 * picked photo is downsampled, written to a cache file and uploaded, and its returned URL goes
 * back to the view. On submit, commit checks amount and reason, gathers photo URLs from the row's
 * view tags and posts them with the order number; a successful reply broadcasts
 * "delete_experience_order" and closes the screen. Both requests show a loading indicator while
 * running and are registered through addSubscribe.
 */
package cn.gardavan.memore.ui.after_sale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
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
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AfterSalePresenter extends BasePresenter<AfterSaleContract.IAfterSaleView, APIService, CacheService> {

    /**
     * Order number and refund ceiling arrive through injection from the launching intent and never
     * change.
     */
    private final String orderNo;
    private final float totalPrice;
    private int isOnlyRefunds;

    @Inject
    AfterSalePresenter(AfterSaleContract.IAfterSaleView mView, APIService apiService, CacheService cacheService, String orderNo, float totalprice) {
        super(mView, apiService, cacheService);
        this.orderNo = orderNo;
        this.totalPrice = totalprice;
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PhotoPicker.REQUEST_SELECTED && resultCode == Activity.RESULT_OK) {
            // The picker runs in single mode, so only the first path is used.
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            Bitmap bmap = getSmallBitmap(pathList.get(0));
            // Each pick reuses the same cache file name, overwriting the previous temp image just
            // before it is uploaded.
            File file = new File(mView.context().getCacheDir(), "imageTemp.jpg");
            ImageUtil.storeImage(bmap, file.getAbsolutePath());
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            uploadImage(body);
        }
    }


    /**
     * In RxJava 1 the doOnSubscribe action runs on the scheduler of the subscribeOn below it, so
     * showLoading runs on the main thread while the request runs on io; dismissLoading runs after
     * either success or error.
     */
    private void uploadImage(RequestBody body) {
        Subscription subscription = mApiService.uploadImage(body)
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
                        // The server message is shown whatever the code; only returnCode 1 makes
                        // the URL usable.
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


    /**
     * Two-pass decode: the first pass reads only the dimensions, the second decodes with the
     * chosen sample size to keep memory low.
     */
    private Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 400, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Takes the smaller of the rounded height and width ratios against 400 by 800. Example: width
     * 2000 and height 1500 give a height ratio of round(1.875)=2 and a width ratio of 5, so 2; an
     * image within both bounds keeps 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


    /**
     * Checks run in order and stop at the first failure: empty amount, bad format, amount above
     * the total, empty reason.
     */
    public void commit(TableRow imageLayout, String money, String why) {
        if (TextUtils.isEmpty(money)) {
            mView.TipsError("请输入退款金额");
        } else if (!money.matches("\\d+\\.?\\d*|\\.\\d+")) {
            mView.TipsError("输入格式错误");
        } else if (Float.valueOf(money) > totalPrice) {
            mView.TipsError("退款金额不能大于总金额");
        } else if (TextUtils.isEmpty(why)) {
            mView.TipsError("请输入退款原因");
        } else {
            String[] urls = getUrlsForLayout(imageLayout);
            // With no photos the urls field is sent as an empty string instead of a JSON array.
            if (urls == null) {
                pushAfterSale(money, why, orderNo, isOnlyRefunds, "");
            } else {
                pushAfterSale(money, why, orderNo, isOnlyRefunds, JSON.toJSONString(urls));
            }
        }
    }

    private void pushAfterSale(String money, String why, String orderNo, int isOnlyRefunds, String urls) {
        Subscription s = mApiService.pushAfterSale(money, why, orderNo, isOnlyRefunds, urls)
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
                        mView.Tips(response.returnMsg);
                        // On failure the screen stays open with the server message shown.
                        if (response.returnCode != 1) {
                            return;
                        }
                        AfterSalePresenter.this.postBroadcast("delete_experience_order", null);
                        mView.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.Tips(e.getMessage());
                    }
                });
        addSubscribe(s);
    }

    // The last child of the row is the add-image button, so it is skipped.
    private String[] getUrlsForLayout(TableRow imageLayout) {
        String[] urls = null;
        if (imageLayout.getChildCount() > 1) {
            urls = new String[imageLayout.getChildCount() - 1];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = (String) imageLayout.getChildAt(i).getTag();
            }
        }
        return urls;
    }

    /**
     * Read by the fragment to build the amount hint.
     */
    public float getTotalPrice() {
        return totalPrice;
    }
}
