/*
 * Loads the message overview for the message screen and hands it to the view, with the network
 * work on an IO thread and the view callbacks on the Android main thread. Each request's
 * Subscription goes to addSubscribe in the base presenter, which ties its lifetime there.
 * getMessageData shows a loading indicator when subscribed and hides it when the stream ends. On
 * success it splits the returned JSON into four Message sections for updateUi.
 */
package cn.gardavan.memore.ui.message;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.message.model.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<MessageContract.IMessageView,
        APIService, CacheService> {

    @Inject
    MessagePresenter(MessageContract.IMessageView view, APIService apiService,
                     CacheService cacheService) {
        super(view, apiService, cacheService);
    }

    public void getMessageData() {
        Subscription subscription = mApiService.getMessageMainData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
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
                        // A returnCode of 1 means success. Any other code shows the server's
                        // returnMsg as a tip and leaves the UI as it was.
                        if (response.returnCode == 1){
                            // returnData is parsed as one JSON object whose SystemMsg, Comment,
                            // Order and Service entries are each mapped to a Message and passed to
                            // the view in that order.
                            JSONObject jsonObject = JSON.parseObject(response.returnData);
                            Message systemModel = jsonObject.getObject("SystemMsg", Message.class);
                            Message commentModel = jsonObject.getObject("Comment", Message.class);
                            Message orderModel = jsonObject.getObject("Order", Message.class);
                            Message serviceModel = jsonObject.getObject("Service", Message.class);
                            mView.updateUi(systemModel,commentModel,orderModel,serviceModel);
                        }else {
                            mView.Tips(response.returnMsg);
                        }
                    }

                    // Request or parsing failures end here: the base handling runs first, then the
                    // throwable's message is shown through TipsError.
                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        mView.TipsError(t.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Sends the mark-all-read request for the given type on IO and registers its Subscription like
     * the other requests.
     */
    void requestAllReaded(int type) {
        Subscription subscription = mApiService.requestAllReaded(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override public void onResponse(Response response) {
                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
        addSubscribe(subscription);
    }

    public void requestAllRead(int type) {

    }
}
