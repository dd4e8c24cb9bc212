/*
 * Loads the refund address for one id and submits the return express details for it, both through
 * APIService calls. Each request shows the view's loading state while it runs and dismisses it
 * when it ends, delivers results on the main thread, and is passed to addSubscribe. A returnCode
 * of 1 counts as success; any other code shows returnMsg, and errors show the exception message. A
 * successful commit broadcasts an order change and then finishes the view.
 */
package cn.gardavan.memore.ui.express;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.express.model.RefundAddress;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class InputExpressPresenter
        extends BasePresenter<InputExpressContract.IInputExpressView, APIService, CacheService> {

    /**
     * Fixed by the module at injection time and used by both requests.
     */
    private final int id;

    @Inject
    InputExpressPresenter(InputExpressContract.IInputExpressView view, APIService api, CacheService cache, int id) {
        super(view, api, cache);
        this.id = id;
    }

    public void getRefundAddressData() {
        // Subscription runs upstream: the later subscribeOn(mainThread) puts showLoading on the
        // main thread, then the earlier subscribeOn(io) moves the request itself onto the io
        // scheduler.
        Subscription subscription = mApiService.getRefundAddressData(id)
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
                        // Only returnCode 1 counts as success; returnData is then parsed from JSON
                        // into a RefundAddress.
                        if (response.returnCode == 1) {
                            RefundAddress address = JSON.parseObject(response.returnData, RefundAddress.class);
                            mView.notifyUi(address);
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the message is
                        // shown to the user.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * The two strings go to the server as given; loading is shown and dismissed in the same way as
     * for getRefundAddressData.
     */
    public void commit(String expressName, String expressNo) {
        Subscription subscription = mApiService.AddReturnLogisticsInfo(id, expressName, expressNo)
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
                            // The "orderhaschanged" broadcast carries no payload and is sent
                            // before the view finishes.
                            postBroadcast("orderhaschanged", null);
                            mView.finishActivity();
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
