/*
 * Loads the available fund amount from the API service on the io scheduler and hands it to the
 * view on the main thread.
 */
package cn.gardavan.memore.ui.fund;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FundPresenter extends BasePresenter<FundContract.IFundView, APIService, CacheService> {

    @Inject
    FundPresenter(FundContract.IFundView view, APIService apiService, CacheService cacheService) {
        super(view, apiService, cacheService);
    }

    /**
     * 可用金额
     */
    void getFundOver() {
        Subscription subscription = mApiService.getFundOver()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // A returnCode of 1 means success, and returnData goes to the view
                        // unchanged. Any other code shows returnMsg as an error instead.
                        if (response.returnCode == 1) {
                            mView.showFund(response.returnData);
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and other stream errors are shown as their exception message
                        // after the base subscriber's own handling.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        // The base presenter keeps this with its other subscriptions, so its unsubscribe step can
        // cancel the request.
        addSubscribe(subscription);
    }
}
