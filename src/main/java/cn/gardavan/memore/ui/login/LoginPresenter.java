/*
 * Drives login through three routes: phone plus password, phone plus SMS code, and third-party
 * authorization through the Umeng share SDK. Each phone route checks its input in doOnSubscribe,
 * calls APIService off the main thread and shows the server message on the main thread; a
 * returnCode of 1 leads to loginSuccess, which stores the user, broadcasts the login and finishes
 * the activity. A received login_close_activity message takes the same success path. Sending an
 * SMS code also starts a 60-second countdown on the get-code button, which unSubscribe cancels.
 */
package cn.gardavan.memore.ui.login;

import android.os.CountDownTimer;
import android.os.Parcelable;
import android.widget.TextView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.LogUtil;
import cn.valrarix.lib.utils.PreferenceHelper;
import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.common.exception.NetworkParameterException;
import cn.gardavan.memore.config.Constants;
import cn.gardavan.memore.common.model.User;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView, APIService, CacheService> implements UMAuthListener {

    /**
     * Adds the login_close_activity action to the view, the action that dealReceive handles.
     */
    @Inject
    LoginPresenter(LoginContract.ILoginView view, APIService apiService, CacheService cacheService) {
        super(view, apiService, cacheService);
        view.addAction("login_close_activity");
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T message) {
        if ("login_close_activity".equals(action)) {
            // The message for this action is taken as a Response, and its returnData goes through
            // the same success path as a password login.
            Response response = (Response) message;
            loginSuccess(response.returnData, "guanfang_password");
        }
    }

    /**
     * The API call runs on the io scheduler, the subscribeOn closest to the source, while the
     * later subscribeOn(mainThread) moves doOnSubscribe to the main thread so the phone check and
     * showLoading run there. A failed check throws before the request is subscribed. The two login
     * methods and requestThirdLogin use the same chain shape.
     */
    void getSMSCode(final TextView getCode, final String phone) {
        Subscription subscription = mApiService.getSmsCode(Constants.TYPE_CODE_LOGIN, phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!StringUtil.isMobilePhone(phone)) {
                            throw new NetworkParameterException("手机号码不正确");
                        }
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
                        // Only returnCode 1 starts the countdown; any other code still shows its
                        // message through Tips and leaves the button enabled.
                        if (response.returnCode == 1) {
                            startCountDown(getCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first, then the exception message, including the
                        // validation text thrown above, is shown as an error tip.
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    void loginForPassword(final String phone, final String password) {
        Subscription subscription = mApiService.loginForPassword(phone, password, 1, "2.2.1")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!StringUtil.isMobilePhone(phone)) {
                            throw new NetworkParameterException("手机号码不正确");
                        }
                        // Accepts 6 to 18 characters inclusive: a 5-character password fails, an
                        // 18-character one passes.
                        if (password.length() < 6 || password.length() > 18) {
                            throw new NetworkParameterException("请输入正确的密码");
                        }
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
                        if (response.returnCode == 1) {
                            loginSuccess(response.returnData, "guanfang_password");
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
     * Parses returnData as a User, then saves the raw JSON and the token before broadcasting
     * loginIn. For a user Id of 42 the analytics account is userId_42 and the push alias is
     * memore42; the alias callback does nothing with its result. The activity is finished last.
     */
    private void loginSuccess(String returnData, String provider) {
        User user = JSON.parseObject(returnData, User.class);
        PreferenceHelper.commitString("user_json", returnData);
        PreferenceHelper.commitString("userToken", user.Token);
        postBroadcast("loginIn", user);
        MobclickAgent.onProfileSignIn(provider, "userId_" + user.Id);
        PushAgent mPushAgent = PushAgent.getInstance(mView.context());
        mPushAgent.addAlias("memore" + user.Id, "TWITTER", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
        mView.finishActivity();
    }

    void loginForSMSCode(final String phone, final String code) {
        Subscription subscription = mApiService.loginForSMSCode(phone, code, 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!StringUtil.isMobilePhone(phone)) {
                            throw new NetworkParameterException("手机号码不正确");
                        }
                        // The code must be exactly 6 characters; only the length is checked here,
                        // not that they are digits.
                        if (code.length() != 6) {
                            throw new NetworkParameterException("请输入正确的验证码");
                        }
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
                        if (response.returnCode == 1) {
                            loginSuccess(response.returnData, "guanfang_smscode");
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

    // the running countdown, cancelled with the screen
    private CountDownTimer mCountDownTimer;

    private void startCountDown(final TextView getCode) {
        // Runs for 60,000 ms with a tick each 1,000 ms; the label shows whole seconds left by
        // integer division, so 59,980 ms remaining shows 59. onFinish re-enables the button and
        // restores its label.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                getCode.setEnabled(false);
                getCode.setText(String.format(Locale.CHINA, "重新获取(%d)",(l / 1000L)));
            }

            @Override
            public void onFinish() {
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void unSubscribe() {
        // Cancels the countdown after the base cleanup; the field stays null until a code has been
        // sent, hence the check.
        super.unSubscribe();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    void thirdLogin(LoginActivity activity, SHARE_MEDIA media) {
        // Passes this presenter as the listener, so the authorization result arrives in
        // onComplete, onError or onCancel below.
        UMShareAPI.get(mView.context()).doOauthVerify(activity, media, this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        mView.Tips("授权成功");
        // Only the keys are logged; the values carry access tokens
        LogUtil.i("TAG", JSON.toJSONString(map == null ? null : map.keySet()));
        String id;
        int type;
        String mProvider;
        // Sina is identified by uid with type 2, WeChat by openid with type 1, and any other
        // platform, which is QQ from the login screen, by openid with type 0; the provider name is
        // also the analytics tag used in loginSuccess.
        if (share_media == SHARE_MEDIA.SINA) {
            id = map.get("uid");
            type = 2;
            mProvider = "sina";
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            id = map.get("openid");
            type = 1;
            mProvider = "weixin";
        } else {
            id = map.get("openid");
            type = 0;
            mProvider = "qq";
        }
        requestThirdLogin(type, id, mProvider);
    }

    /**
     * Unlike the phone routes, no input is checked before showLoading, and a returnCode other than
     * 1 is shown through TipsError instead of Tips.
     */
    private void requestThirdLogin(int type, String userId, final String mProvider) {
        Subscription subscription = mApiService.thirdLogin(type, userId, 1)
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
                            mView.Tips(response.returnMsg);
                            loginSuccess(response.returnData, mProvider);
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

    /**
     * Authorization errors and cancellation end the flow here; nothing is shown to the user and no
     * request is made.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
