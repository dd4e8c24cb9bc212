/*
 * Loads and changes the user's third-party account bindings. requestThirdData fetches the QQ, WX
 * and Sina flags, caches them in fields, pushes them to the view and sets isSuccess on a good
 * reply. Each bind method starts a Umeng OAuth flow for a platform that is not yet bound, with
 * this presenter as the listener. onComplete maps the platform to a type code and an id and calls
 * onThirdResult, which posts the binding and, on success, sets the matching flag and refreshes the
 * view. Both requests show loading while they run and are kept with addSubscribe.
 */
package cn.gardavan.memore.ui.account;

import android.app.Activity;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.LogUtil;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AccountPresenter extends BasePresenter<AccountContract.IAccountView, APIService, CacheService> implements UMAuthListener {

    private boolean TelState;
    /**
     * These cached flags gate the bind methods, and all three are resent to the view after each
     * successful binding.
     */
    private boolean QQState;
    private boolean WXState;
    private boolean SinaState;
    /**
     * Only a state reply with returnCode 1 sets this, and nothing here clears it. The fragment
     * uses it to choose between binding and retrying.
     */
    private boolean isSuccess;

    @Inject
    AccountPresenter(AccountContract.IAccountView mView, APIService mApiService, CacheService mCacheService) {
        super(mView, mApiService, mCacheService);
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void requestThirdData() {
        Subscription subscription = mApiService.requestThirdData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> mView.dismissLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // Only returnCode 1 counts as success. Any other code shows returnMsg and
                        // leaves the flags and isSuccess unchanged.
                        if (response.returnCode == 1) {
                            isSuccess=true;
                            // fastjson's getBooleanValue gives false for a missing key, so a
                            // platform absent from returnData shows as unbound.
                            JSONObject object = JSON.parseObject(response.returnData);
                            // The assignments inside the call store each flag in its field and
                            // pass it to the view in one step.
                            mView.updateUi(
                                    QQState = object.getBooleanValue("QQ"),
                                    WXState = object.getBooleanValue("WX"),
                                    SinaState = object.getBooleanValue("Sina"));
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


    void bindQQ() {
        // A platform that is already bound is ignored. The cast requires mView.context() to be an
        // Activity.
        if (!QQState) {
            UMShareAPI.get(mView.context()).doOauthVerify((Activity) mView.context(), SHARE_MEDIA.QQ, this);
        }
    }

    void bindWX() {
        if (!WXState) {
            UMShareAPI.get(mView.context()).doOauthVerify((Activity) mView.context(), SHARE_MEDIA.WEIXIN, this);
        }
    }

    void bindSina() {
        if (!SinaState) {
            UMShareAPI.get(mView.context()).doOauthVerify((Activity) mView.context(), SHARE_MEDIA.SINA, this);
        }
    }

    /**
     * type is 0 for QQ, 1 for WX and 2 for Sina, matching the codes set in onComplete. Any value
     * other than 0 or 1 marks Sina as bound.
     */
    private void onThirdResult(String openId, int type) {
        Subscription subscription = mApiService.requestBindThird(openId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> mView.dismissLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            mView.Tips("绑定成功");
                            if (type == 0)
                                QQState = true;
                            else if (type == 1)
                                WXState = true;
                            else
                                SinaState = true;
                            // All three cached flags are resent, so the view redraws from the full
                            // current state and not only the changed row.
                            mView.updateUi(QQState, WXState, SinaState);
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


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        // only the keys are logged, the values carry the OAuth tokens
        LogUtil.e("Share", String.valueOf(map.keySet()));
        // QQ is the default case: type 0 with the openid entry. For example, a SINA result gives
        // type 2 with the uid entry, and a WEIXIN result gives type 1 with openid.
        int type = 0;
        String openId = map.get("openid");
        if (share_media == SHARE_MEDIA.SINA) {
            type = 2;
            openId = map.get("uid");
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            type = 1;
            openId = map.get("openid");
        }

        onThirdResult(openId, type);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // A failed sign-in only shows the error, and the flags stay as they were.
        mView.TipsError(throwable.getMessage());
    }

    /**
     * A cancelled sign-in does nothing, so the row stays unbound.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
