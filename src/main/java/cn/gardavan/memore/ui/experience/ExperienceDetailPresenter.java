/*
 * Loads one experience by its id and keeps it for the detail screen: it sets the experience, its
 * "Other" record, the flow list and the expense list from one detail request, then tells the view
 * to redraw. Every later action reads that stored state. Returning the policy, contacting us,
 * seeing more reviews and liking all read it without a null check, so they need a successful
 * detail load first. Sharing and signing up do check for null. Network calls run on the io
 * scheduler, report back on the main thread, and are passed to addSubscribe.
 */
package cn.gardavan.memore.ui.experience;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Experience;
import cn.gardavan.memore.common.model.ExperienceInclude;
import cn.gardavan.memore.common.model.Other;
import cn.gardavan.memore.dialog.ExperienceTipDialog;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.evaluate.EvaluateActivity;
import cn.gardavan.memore.ui.experience.model.Flow;
import cn.gardavan.memore.ui.experience_signup.SignUpActivity;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.simple.SimpleExhibitionActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ExperienceDetailPresenter extends BasePresenter<ExperienceDetailContract.IExperienceDetailView, APIService, CacheService> {

    private Experience mExperience;
    private final int experienceId;
    private final Items mItems;

    private MultiTypeAdapter mAdapter;
    /**
     * Only share() reads this list, and only its first cover; when the list is empty, share() uses
     * the bundled default image instead.
     */
    private final ArrayList<Experience.CoversBean> urls;
    private ArrayList<Flow> mFlows;
    /**
     * Public and filled only by requestExperienceDetail; getExpences returns this same list
     * object.
     */
    public ArrayList<ExperienceInclude> mExpenses;

    @Inject
    ExperienceDetailPresenter(ExperienceDetailContract.IExperienceDetailView mView, APIService mApiService, CacheService mCacheService, int id) {
        super(mView, mApiService, mCacheService);
        this.mFlows = new ArrayList<>();
        this.mExpenses = new ArrayList<>();
        this.urls = new ArrayList<>();
        this.experienceId = id;
        this.mItems = new Items();
    }

    public int getExperienceId() {
        return experienceId;
    }

    ArrayList<Experience.CoversBean> getBannerUrls() {
        return urls;
    }

    public void share() {
        String title;
        if (mExperience == null) {
            title = "你的好友邀你一起体验";
        } else {
            title = mExperience.Name;
        }
        String description;
        if (mExperience == null || TextUtils.isEmpty(mExperience.Intro)) {
            description = "一起,活成想要的样子";
        } else {
            description = mExperience.Intro;
        }
        // Locale.CHINA fixes how %d is formatted; for id 42 the link ends in
        // "/Home/Share?id=42&type=1".
        String url = String.format(Locale.CHINA, "%s/Home/Share?id=%d&type=1", "http://www.share-host.example", experienceId);
        Experience.CoversBean experiencePhoto = ListUtil.isEmpty(urls) ? null : urls.get(0);
        // The view's context is cast to Activity, so this fails unless the view is hosted by an
        // Activity. The share panel offers four platforms, and the callback turns each outcome
        // into a view tip.
        new ShareAction((Activity) mView.context()).withMedia(new UMWeb(url, title, description, experiencePhoto == null ? new UMImage(mView.context(), R.mipmap.ic_default_small) : new UMImage(mView.context(), experiencePhoto.Src)))
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                mView.Tips("分享成功!");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Prints the stack trace and then shows an error tip; on start nothing is shown.
                throwable.printStackTrace();
                mView.TipsError("对不起,分享失败!");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                mView.Tips("分享取消");
            }
        }).open();
    }

    void requestExperienceDetail() {
        Subscription request = mApiService.requestExperienceDetail(experienceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        Log.d("Nova", response.returnData);
                        // A returnCode of 1 marks success; any other code shows the server's
                        // returnMsg and leaves the stored state as it was.
                        if (response.returnCode == 1) {
                            JSONObject jsonObject = JSON.parseObject(response.returnData);
                            // Both objects come from one JSON payload, keyed "Experiences" and
                            // "Other"; mOther is what contactUs later dials.
                            mExperience = jsonObject.getObject("Experiences", Experience.class);
                            mOther = jsonObject.getObject("Other", Other.class);
                            mItems.add(mExperience);

                            // These are appended, not replaced, so a second successful call adds
                            // the same flow and expense entries again to the lists the getters
                            // hand out.
                            mFlows.addAll(mExperience.ActivityProcess);

                            mExpenses.addAll(mExperience.Expenses);

                            // The UI is updated only after the state fields are set, so view code
                            // called from updateUi can already read the getters.
                            mView.updateUi(mExperience);
                            mView.showContentLayout();
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base subscriber's error handling first, then shows the
                        // exception message as an error tip.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(request);
    }

    void returnPolicy() {
        Intent intent = new Intent();
        intent.putExtra("titleName", "服务条款&退订政策");
        // Reads mExperience directly, so this needs a loaded experience; the same Description text
        // is also passed to sign-up.
        intent.putExtra("content_text", mExperience.Description);
        mView.startActivity(intent, cn.gardavan.memore.ui.simple.SimpleExhibitionActivity.class, false);
    }

    private Other mOther;

    void contactUs() {
        // ACTION_DIAL only opens the dialer with the service number filled in; it does not place
        // the call. The number comes from mOther, so a detail load must have succeeded first.
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mOther.ServiceLine));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.startActivity(phoneIntent);
    }

    void goExperience() {
        if (mExperience != null) {
            // Each status decides the button's result: 1, 3 and 4 only show a message dialog, 2
            // goes on to sign-up, and any other value does nothing. Nothing happens while the
            // experience has not loaded.
            switch (mExperience.ActivityStatus) {
                case 1:
                    showMessageDialog("别挤啦别挤啦\n小迷君受宠若惊\n体验项目快马加鞭筹备中\n要及时查看可预订状态哦");
                    break;
                case 2:
                    // When needLogin() reports true, the login screen opens instead; the user has
                    // to press the button again after logging in.
                    if (needLogin()) {
                        mView.startActivity(LoginActivity.class, false);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("intentId", mExperience.Id);
                        // The Description text travels under the key "StringArray" even though it
                        // is a single string.
                        intent.putExtra("StringArray", mExperience.Description);
                        mView.startActivity(intent, SignUpActivity.class, false);
                    }
                    break;
                case 3:
                    showMessageDialog("=(。﹏。*) 晚来一步\n小迷君已经起飞\n下次要记得及时查看可预订状态哦\n");
                    break;
                case 4:
                    showMessageDialog("=(。﹏。*) 晚来一步\n本期体验告一段落\n敬请期待下期，要记得及时查看可预订状态哦\n");
                    break;
                default:
                    break;
            }
        }
    }

    private void showMessageDialog(String msg) {
        ExperienceTipDialog dialog = new ExperienceTipDialog(mView.context());
        dialog.setMessage(msg);
        dialog.show();
    }

    /**
     * Returns the live list, not a copy; it stays empty until the detail request succeeds.
     */
    ArrayList<Flow> getFlowList() {
        return mFlows;
    }

    ArrayList<ExperienceInclude> getExpences() {
        return mExpenses;
    }

    void seeMoreEvaluate() {
        Intent intent = new Intent();
        intent.putExtra("intentId", mExperience.Id);
        // Passes type 1 along with the experience id, so the review screen knows which kind of
        // item it lists.
        intent.putExtra("type_intent", 1);
        mView.startActivity(intent, EvaluateActivity.class, false);
    }

    public void like() {
        // The local IsLike flag chooses the call. Each success flips that flag, so the next press
        // sends the opposite request; if a request fails, the flag stays as it was.
        if (mExperience.IsLike) {
            unlikeExperience(experienceId);
        } else {
            likeExperience(experienceId);
        }
    }

    private void unlikeExperience(int experienceId) {
        Subscription request = mApiService.unlikeExperience(experienceId)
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
                            // Keeps the local flag matched to the server, so like() sends a like
                            // next time.
                            mExperience.IsLike = false;
                            mView.notifyLike(false);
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
        addSubscribe(request);
    }

    /**
     * Same steps as unlikeExperience, but it sets IsLike to true and notifies the view with true.
     */
    private void likeExperience(int experienceId) {
        Subscription request = mApiService.likeExperience(experienceId)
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
                            mExperience.IsLike = true;
                            mView.notifyLike(true);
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
        addSubscribe(request);
    }
}
