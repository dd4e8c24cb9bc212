/*
 * Drives the password-reset screen: it validates the form, asks the API service for an SMS code or
 * a password change, and reports the outcome to the view. Both requests follow one pattern. The
 * checks and showLoading run when the request is subscribed, and the network call runs on the io
 * scheduler. dismissLoading runs when the stream ends, and the result is handled on the main
 * thread. A successful code request starts a 60-second countdown on the given button, and
 * unSubscribe cancels it along with the requests registered through addSubscribe.
 */
package cn.gardavan.memore.ui.forget;

import android.os.CountDownTimer;
import android.widget.TextView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.StringUtil;
import cn.gardavan.memore.common.exception.NetworkParameterException;
import cn.gardavan.memore.config.Constants;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ForgetPasswordPresenter
        extends BasePresenter<ForgetPasswordContract.IForgetPasswordView, APIService, CacheService> {

    @Inject
    ForgetPasswordPresenter(ForgetPasswordContract.IForgetPasswordView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);
    }

    /**
     * The inputs are checked in this order: phone format, a code of exactly 6 characters, a
     * password of 6 to 18 characters inclusive, then a matching confirmation. For example, "abc12"
     * has 5 characters and fails the third check, so the API call is never made; an 18-character
     * password passes and a 19-character one fails.
     */
    void resetPassword(final String phoneNo, final String code, final String pwd, final String cpwd) {
        Subscription subscription = mApiService.requestChangePassword(phoneNo, code, pwd, 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // A thrown NetworkParameterException ends the stream before the network
                        // call starts, skips the later checks, and its message reaches the view
                        // through onError.
                        if (!StringUtil.isMobilePhone(phoneNo)) {
                            throw new NetworkParameterException("手机号码不正确");
                        }
                        if (code.length() != 6) {
                            throw new NetworkParameterException("请输入正确的验证码");
                        }
                        if (pwd.length() < 6 || pwd.length() > 18) {
                            throw new NetworkParameterException("密码需大于6位小于18位");
                        }
                        if (!pwd.equals(cpwd)) {
                            throw new NetworkParameterException("两次输入的密码不一致");
                        }
                        // Reached only once every check has passed, so an invalid form never shows
                        // the loading indicator.
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs on both completion and error, before the subscriber below is
                        // notified.
                        mView.dismissLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // A returnCode of 1 counts as success: the server message is shown and the
                        // screen closes. Any other code shows the message as an error and leaves
                        // the form open.
                        if (response.returnCode == 1) {
                            mView.Tips(response.returnMsg);
                            mView.finishActivity();
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For a failed check this message is the validation text; for a network
                        // failure it is the exception's own message.
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Uses the same pipeline as resetPassword but with only the phone check. getCode is the button
     * whose label and enabled state the countdown takes over once the code is sent.
     */
    void requestCode(final TextView getCode, final String phone) {
        Subscription subscription = mApiService.getSmsCode(Constants.TYPE_CODE_REFIND_PASSWORD, phone)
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
                        if (response.returnCode == 1) {
                            mView.Tips(response.returnMsg);
                            // The countdown starts only after a confirmed send, so a rejected or
                            // failed request leaves the button usable.
                            startCountDown(getCode);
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

    // the running countdown, cancelled with the screen
    private CountDownTimer mCountDownTimer;

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick disables the button and shows the whole
     * seconds left by integer division, so 42,700 ms left shows 42. When time runs out, the button
     * is enabled again and gets its first label back.
     */
    private void startCountDown(final TextView getCode) {
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCode.setEnabled(false);
                getCode.setText(String.format(Locale.CHINA, "重新获取(%d)", millisUntilFinished / 1000));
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
        super.unSubscribe();
        // The timer exists only after a successful code request, hence the null check. Cancelling
        // it stops further ticks from writing to the TextView of a screen being torn down.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
