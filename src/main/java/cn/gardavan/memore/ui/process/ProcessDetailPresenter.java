/*
 * Loads one process detail by id from the API service and pushes the result to the view, keeping
 * the id and title it was constructed with. requestProcessDetail shows a loading indicator on
 * subscribe and hides it on completion or error. It registers the subscription through
 * addSubscribe from the base presenter.
 */
package cn.gardavan.memore.ui.process;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ProcessDetailPresenter extends BasePresenter<ProcessDetailContract.IProcessDetailView, APIService, CacheService> {
    private final int id;
    private final String title;

    public String getTitle() {
        return title;
    }

    @Inject
    ProcessDetailPresenter(ProcessDetailContract.IProcessDetailView view, APIService api, CacheService cache, int id, String title) {
        super(view, api, cache);
        this.id = id;
        this.title = title;

    }

    /**
     * The network call runs on the io scheduler. The later subscribeOn(mainThread) makes
     * showLoading run on the main thread, and observeOn moves results there before the view is
     * touched.
     */
    void requestProcessDetail() {
        Subscription subscription = mApiService.requestProcessDetail(id)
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
                        // A returnCode of 1 counts as success, and Detail is read from returnData
                        // parsed as JSON. Any other code shows returnMsg as an error.
                        if (response.returnCode == 1) {
                            String detailString = JSON.parseObject(response.returnData).getString("Detail");
                            mView.updateUi(detailString);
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
