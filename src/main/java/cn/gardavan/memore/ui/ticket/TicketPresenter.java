/*
 * Drives the ticket screen over the API service. requestCheckInDetail loads the ticket for the
 * intent's order number and, if already checked in, the check-in time; doCheckIn submits a ticket
 * and on success broadcasts an order change and reloads the detail so the view moves to its
 * checked-in state. Both show loading while running, report failures through TipsError and
 * register their subscription with the base presenter.
 */
package cn.gardavan.memore.ui.ticket;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TicketPresenter extends BasePresenter<TicketContract.ITicketView, APIService, CacheService> {

    @Inject
    TicketPresenter(TicketContract.ITicketView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);
    }

    void requestCheckInDetail() {
        // The network call runs on the io scheduler because the subscribeOn nearest the source
        // wins; the later subscribeOn(mainThread) makes the doOnSubscribe above it run showLoading
        // on the main thread.
        Subscription subscription = mApiService.getCheckInDetail(mView.intent().getStringExtra("order_number"))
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
                        // A returnCode of 1 marks success; any other code shows returnMsg as an
                        // error. returnData is a JSON object string whose IsCheckIn flag reads as
                        // false when absent, so the time is shown only when the flag is true.
                        if (response.returnCode == 1) {
                            JSONObject info = JSON.parseObject(response.returnData);
                            mView.showTicket(info.getString("Ticket"));
                            if (info.getBooleanValue("IsCheckIn")) {
                                mView.showCheckedIn(info.getString("CheckInTime"));
                            }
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

    void doCheckIn(String ticket) {
        Subscription subscription = mApiService.doCheckIn(ticket)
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
                        // Success is announced with the server message, other screens are told
                        // through the "orderhaschanged" broadcast, and the detail is re-fetched so
                        // showCheckedIn can disable the button with the new time.
                        if (response.returnCode == 1) {
                            mView.Tips(response.returnMsg);
                            postBroadcast("orderhaschanged", null);
                            requestCheckInDetail();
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
