/*
 * Loads and edits the user's profile for the profile view. requestPersonalDetail fetches the
 * profile into mUser. edit opens an EditorDialog for one field, and the dialog's onSure callback
 * sends a full profile update in which only that field changes. Choosing an avatar downsamples the
 * picked image, writes it to a cache file and uploads it, then feeds the returned value back
 * through onSure as the new HeadPic. Every request is registered with addSubscribe and shows
 * loading while it runs.
 */
package cn.gardavan.memore.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cc.dagger.photopicker.PhotoPicker;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ImageUtil;
import cn.valrarix.lib.utils.PreferenceHelper;
import cn.gardavan.memore.common.i.OnSureListener;
import cn.gardavan.memore.common.model.User;
import cn.gardavan.memore.dialog.EditorDialog;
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

public class PersonalPresenter extends BasePresenter<PersonalContract.IPersonalView, APIService, CacheService> implements OnSureListener {
    /**
     * Field codes. The first six index TITLES, so their order must match that array. HEAD_PIC has
     * no title and is passed to onSure by uploadImage.
     */
    static final int NICK_NAME = 0, SEX = 1, BIRTHDAY = 2, SCHOOL = 3, EDUCATION = 4, PROFESSION = 5, HEAD_PIC = 6;
    private static final String[] TITLES = {"修改昵称", "修改性别", "修改生日", "修改学校", "修改学历", "修改职业"};

    /**
     * Created on the first edit and reused afterwards, so every field edits through the same
     * dialog.
     */
    private EditorDialog mEditorDialog;
    /**
     * The last profile received from the server. Edits and avatar uploads wait for it to be set,
     * and onSure fills each unchanged field from it.
     */
    private User mUser;

    @Inject
    PersonalPresenter(PersonalContract.IPersonalView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);
    }

    void requestPersonalDetail() {
        // The first subscribeOn runs the request on the io scheduler. The second subscribeOn comes
        // after doOnSubscribe, so showLoading runs on the main thread. observeOn delivers
        // onResponse and onError on the main thread.
        Subscription s = mApiService.requestPersonalDetail()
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
                        // returnCode 1 marks success, and returnData is then the profile JSON. It
                        // is parsed into mUser before the view redraws, so later edits build on
                        // it.
                        if (response.returnCode == 1) {
                            mUser = JSON.parseObject(response.returnData, User.class);
                            mView.updateUi(mUser);
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's handling runs first, then the failure's message is
                        // shown.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(s);
    }

    void edit(int type, String text) {
        // A tap before the profile loads does nothing, because onSure needs mUser to fill in the
        // other fields.
        if (mUser == null) {
            return;
        }
        if (mEditorDialog == null) {
            mEditorDialog = new EditorDialog(mView.context(), this);
        }
        // type must be 0 to 5 here; HEAD_PIC would index past the end of TITLES.
        mEditorDialog.showByType(type, TITLES[type], text);
    }

    @Override
    public void onSure(int mode, String name) {
        // editUserInfo takes every field, so the one matching mode gets the new text and the rest
        // keep mUser's values. Example: onSure(SEX, x) sends x as sex, with HeadPic, NickName,
        // BirthDay, School, Education and Profession unchanged from mUser.
        editUserInfo(mode == HEAD_PIC ? name : mUser.HeadPic,
                mode == NICK_NAME ? name : mUser.NickName,
                mode == SEX ? name : mUser.Sex,
                mode == BIRTHDAY ? name : mUser.BirthDay,
                mode == SCHOOL ? name : mUser.School,
                mode == EDUCATION ? name : mUser.Education,
                mode == PROFESSION ? name : mUser.Profession);
    }

    private void editUserInfo(String headPic, String nickName, String sex, String birthDay, String school, String education, String profession) {
        Subscription s = mApiService.editUserInfo(headPic, nickName, sex, birthDay, school, education, profession)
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
                        // On success the returned profile replaces mUser, is saved under user_json
                        // in preferences, is broadcast as userUpdate, and is redrawn. This keeps
                        // the stored copy and other listeners in step with the screen.
                        if (response.returnCode == 1) {
                            mView.Tips(response.returnMsg);
                            mUser = JSON.parseObject(response.returnData, User.class);
                            PreferenceHelper.commitString("user_json", response.returnData);
                            postBroadcast("userUpdate", mUser);
                            mView.updateUi(mUser);
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(s);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful photo-picker result is handled, and only after the profile has loaded,
        // because the upload ends in onSure, which reads mUser.
        if (requestCode == PhotoPicker.REQUEST_SELECTED && resultCode == Activity.RESULT_OK && mUser != null) {
            // The picker runs in single mode, so the first path is the chosen image.
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            Bitmap bmap = getSmallBitmap(pathList.get(0));
            // Every upload writes to the same cache file name, so each one overwrites the previous
            // temp image.
            File file = new File(mView.context().getCacheDir(), "imageTemp.jpg");
            ImageUtil.storeImage(bmap, file.getAbsolutePath());
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            uploadImage(body);
        }
    }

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
                        if (response.returnCode == 1) {
                            // returnData becomes the new HeadPic and is sent along with the other
                            // fields unchanged, so an avatar change takes two requests.
                            onSure(HEAD_PIC, response.returnData);
                        } else {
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

    private Bitmap getSmallBitmap(String filePath) {
        // Decodes in two passes. The first reads only the image bounds, and the second decodes
        // with a sample size derived from those bounds, so a large photo is never decoded at full
        // size.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 400, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Returns the sample size for a 400 wide by 800 high target. If the image fits within both
     * bounds the result is 8; otherwise it is the smaller of the two rounded ratios. Example: 1200
     * wide by 3000 high gives widthRatio 3 and heightRatio round(3.75) = 4, so the result is 3.
     * Another: 500 by 100 gives 1 and 0, so the result is 0, which BitmapFactory treats as 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 8;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
