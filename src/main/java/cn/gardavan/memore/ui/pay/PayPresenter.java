/*
 * Drives payment for one order. The view reads the order number and total from here, and a chosen
 * channel arrives through onPayModeResult. createPay requests a charge from the API, hands its
 * data to PayHelper and forwards the outcome to the result screen. Server refusals and request
 * errors are shown to the view as messages.
 */
package cn.gardavan.memore.ui.pay;

import android.app.Activity;
import android.content.Intent;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.dialog.PayModeDialog;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.pay.model.PayOrder;

import com.alibaba.fastjson.JSON;
import com.leeiidesu.paymodule.OnPayResultListener;
import com.leeiidesu.paymodule.PayHelper;
import com.leeiidesu.paymodule.PayResult;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PayPresenter extends BasePresenter<PayContract.IPayView, APIService, CacheService> implements PayModeDialog.OnPayModeResultListener {
    /**
     * Order data fixed at construction from the injected values.
     */
    private final String orderNo;
    private final float totalPrice;
    private final boolean isOpenOrderList;

    @Inject
    PayPresenter(PayContract.IPayView mView, APIService apiService, CacheService cacheService,
                 String orderNo, float totalPrice, boolean isOpenOrderList) {
        super(mView, apiService, cacheService);
        this.orderNo = orderNo;
        this.totalPrice = totalPrice;
        this.isOpenOrderList = isOpenOrderList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    @Override
    public void onPayModeResult(String channel) {
        createPay(channel);
    }

    private void createPay(final String channel) {
        // Scheduler order matters. The io subscribeOn runs the request off the main thread, and
        // the later subscribeOn(mainThread) makes showLoading run on the main thread. observeOn
        // then delivers the response to the subscriber on the main thread.
        Subscription subscription = mApiService.createPay(channel, orderNo)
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
                        // returnCode 1 marks success. returnData is parsed twice: once into
                        // PayOrder, and once to read the PingppJson string handed to PayHelper.
                        if (response.returnCode == 1) {
                            final PayOrder payOrder = JSON.parseObject(response.returnData, PayOrder.class);
                            String payData = JSON.parseObject(response.returnData).getString("PingppJson");
                            // The view's context is cast to Activity, so the view must belong to
                            // an activity.
                            PayHelper.getInstance().startPay((Activity) mView.context(), channel, payData, new OnPayResultListener() {
                                @Override
                                public void onResult(PayResult payResult) {
                                    // A result code of 0 counts as success; any other code opens
                                    // the result screen as a failure.
                                    toPayResult(payResult.getCode() == 0, channel, payOrder);
                                }
                            });
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the error message
                        // is shown.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Packs the outcome into extras for PayResultActivity: the success flag, a success or failure
     * message, and the parsed order. pay_mode is 1 for the channel "alipay" and 2 for every other
     * channel.
     */
    private void toPayResult(boolean isSuccess, String channel, PayOrder payOrder) {
        Intent intent = new Intent();
        intent.putExtra("booleanValue", isSuccess);
        intent.putExtra("result_msg", isSuccess ? "支付成功" : "支付失败");
        intent.putExtra("pay_mode", "alipay".equals(channel) ? 1 : 2);
        intent.putExtra("parcelable_object", payOrder);
        mView.startActivity(intent, PayResultActivity.class, true);
    }
}
