package cn.gardavan.memore.ui.main_mine;

import android.os.Parcelable;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.PreferenceHelper;
import cn.gardavan.memore.common.model.User;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the login state, avatar, name and counts for the Mine tab. Also reacts to login, logout,
 * user-update and cart-change broadcasts.
 */
public class MinePresenter extends BasePresenter<MineContract.IMineView, APIService, CacheService> {

    @Inject
    MinePresenter(MineContract.IMineView mView, APIService service, CacheService cache) {
        super(mView, service, cache);
        // Registers these action names. dealReceive compares against the exact same strings,
        // including "changeCartNUmber".
        mView.addAction("loginIn", "loginOut",
                "userUpdate","changeCartNUmber");
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T data) {
        if ("loginIn".equals(action)) {
            mView.Tips("登录成功");
            // For "loginIn" and "userUpdate", data must be a User; any other Parcelable throws
            // ClassCastException.
            User user = (User) data;
            mView.updateUserIconAndName(true, user.HeadPic,user.NickName);
            loadCartAndMessageNumber();

        } else if ("loginOut".equals(action)) {
            mView.updateUserIconAndName(false, null, null);
        } else if ("userUpdate".equals(action)) {
            User user = (User) data;
            mView.updateUserIconAndName(true, user.HeadPic,user.NickName);

        }else if ("changeCartNUmber".equals(action)) {
            // Here the count travels in returnCode, not returnData. The view treats a negative
            // value as a change to the count it shows.
            Response response = (Response) data;
            mView.notifyShoppingCartNumber(response.returnCode);
        }
    }

    /**
     * 获取用户信息
     */
    void loadUserInfo() {
        // The cached user JSON is read, and counts are fetched, only when a user is logged in.
        if (!needLogin()) {
            String userJson = PreferenceHelper.getString("user_json", null);
            User user = JSON.parseObject(userJson, User.class);
            mView.updateUserIconAndName(true, user.HeadPic,user.NickName);
            loadCartAndMessageNumber();

        }
    }

    private void loadCartAndMessageNumber() {
        loadCartNumber();
        loadMessageNumber();
    }

    private void loadMessageNumber() {
        Subscription subscription = mApiService.loadMessageNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // returnCode 1 means success. returnData then holds the count as a decimal
                        // string.
                        if (response.returnCode == 1) {
                            //成功
                            int number = Integer.valueOf(response.returnData);
                            mView.notifyMessageNumber(number);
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

    private void loadCartNumber() {
        Subscription subscription = mApiService.requestShoppingCartNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            //成功
                            int number = Integer.valueOf(response.returnData);
                            mView.notifyShoppingCartNumber(number);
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
}
