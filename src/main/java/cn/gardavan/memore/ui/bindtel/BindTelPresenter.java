/*
 * Drives phone binding. One call requests an SMS code and starts a 60-second resend countdown on
 * success; the other submits phone and code and closes the screen on success. Both build the same
 * RxJava chain: input is checked and a loader shown at subscribe time, the request runs on the io
 * scheduler, the loader is hidden on completion or error, and the server message or error text is
 * shown on the main thread. Each subscription goes to addSubscribe so unSubscribe can stop it, and
 * unSubscribe also cancels the countdown.
 */
package cn.gardavan.memore.ui.bindtel;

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

public class BindTelPresenter extends BasePresenter<BindTelContract.IBindTelView, APIService, CacheService> {
    @Inject
    BindTelPresenter(BindTelContract.IBindTelView mView, APIService mApiService, CacheService mCacheService) {
        super(mView, mApiService, mCacheService);
    }

    /**
     * tvGetCode is kept by the success callback so the countdown can disable and relabel it.
     */
    public void getSMSCode(final TextView tvGetCode, final String tel) {
        // The io subscribeOn, nearest the source, runs the request off the main thread. The later
        // mainThread subscribeOn makes the doOnSubscribe check and showLoading run on the main
        // thread.
        Subscription subscription = mApiService
                .getSmsCode(Constants.TYPE_CODE_CHANGE_TEL, tel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // An invalid number throws before showLoading runs, so no loader appears
                        // and the subscription ends with that exception.
                        if (!StringUtil.isMobilePhone(tel)){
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
                        // The server message is shown whatever the code; only returnCode 1 starts
                        // the countdown, so a failed request leaves the button usable.
                        mView.Tips(response.returnMsg);
                        if (response.returnCode == 1){
                            startCountDown(tvGetCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first, then its message is shown
                        // to the user.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    // the running countdown, cancelled with the screen
    private CountDownTimer mCountDownTimer;

    private void startCountDown(final TextView getCode) {
        // Counts 60 seconds in 1-second steps. A tick with 42500 ms left shows (42) by integer
        // division, and onFinish re-enables the button with the get-code label.
        mCountDownTimer = new CountDownTimer(60*1000, 1000){

            @Override
            public void onTick(long l) {
                getCode.setEnabled(false);
                getCode.setText(String.format(Locale.CHINA, "重新获取(%d)",  l/1000));
            }

            @Override
            public void onFinish() {
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
            }
        }.start();
    }

    /**
     * Stops the Rx subscriptions through the base class, then cancels the timer so no later tick
     * writes to the TextView.
     */
    @Override
    public void unSubscribe() {
        super.unSubscribe();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void bindTel(final String tel, final String code) {
        Subscription subscription = mApiService
                .bindTel(tel, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The checks run in order: an invalid number fails first, then any code
                        // whose length is not exactly 6, such as a 5-digit one. Only valid input
                        // shows the loader.
                        if (!StringUtil.isMobilePhone(tel)){
                            throw new NetworkParameterException("手机号码不正确");
                        }else if (code.length() != 6){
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
                        // On returnCode 1 the success tip is shown and the view closes its
                        // activity.
                        mView.Tips(response.returnMsg);
                        if (response.returnCode == 1){
                            if (response.returnCode == 1) {
                                mView.Tips("绑定成功");
                                mView.finishActivity();
                            }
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
}
