/*
 * Sends a password change request through the API service and reports the outcome to the view. A
 * returnCode of 1 shows the message and closes the activity; any other code shows it as an error.
 * Input checks run at subscription time, and the subscription is registered through addSubscribe.
 */
package cn.gardavan.memore.ui.forget;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.common.exception.NetworkParameterException;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ChangePasswordPresenter
        extends BasePresenter<ChangePasswordContract.IChangePasswordView, APIService, CacheService> {

    @Inject
    ChangePasswordPresenter(ChangePasswordContract.IChangePasswordView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);
    }

    /**
     * Only the new password is validated. cpwd is used just for the comparison, and oldPwd goes
     * straight into the API call.
     */
    void changePassword(final String oldPwd, final String pwd, final String cpwd) {
        Subscription subscription = mApiService.changePassword(oldPwd, pwd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Lengths 6 to 18 inclusive pass: 5 or 19 characters throws, while 6 and
                        // 18 are accepted. An exception thrown here is delivered to the
                        // subscriber's onError, which shows its message.
                        if (pwd.length() < 6 || pwd.length() > 18) {
                            throw new NetworkParameterException("密码需大于6位小于18位");
                        }
                        if (!pwd.equals(cpwd)) {
                            throw new NetworkParameterException("两次输入的密码不一致");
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
                            mView.finishActivity();
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's onError runs first, then the message is shown as
                        // an error tip.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }
}
