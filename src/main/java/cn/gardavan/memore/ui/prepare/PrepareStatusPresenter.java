/*
 * Loads the preparation statuses for one order and keeps them in a list shared with a multi-type
 * adapter. getPrepareStatuses requests the statuses from the API and shows a loading indicator
 * around the call. On the main thread it replaces the list with either the parsed statuses or one
 * error item whose reload action repeats the request. The adapter must exist through getAdapter
 * before a response arrives, because both handlers notify it. Each subscription is registered with
 * the base presenter.
 */
package cn.gardavan.memore.ui.prepare;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Error;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.order_detail_experience.model.PrepareStatus;
import cn.gardavan.memore.ui.prepare.model.PrepareViewBinder;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PrepareStatusPresenter extends BasePresenter<PrepareStatusContract.IPrepareStatusView, APIService, CacheService> {
    /**
     * The same Items object is handed to the adapter, so clearing and filling it here is what the
     * list displays.
     */
    private final Items mItems;
    private MultiTypeAdapter mAdapter;
    private final String orderNo;

    @Inject
    PrepareStatusPresenter(PrepareStatusContract.IPrepareStatusView mView, APIService apiService, CacheService cacheService, String orderNo) {
        super(mView, apiService, cacheService);
        this.orderNo = orderNo;
        mItems = new Items();
    }

    /**
     * The adapter is created lazily on the first call and cached; later calls return the same
     * adapter with the error and status binders already registered.
     */
    public RecyclerView.Adapter getAdapter() {
        if (null == mAdapter) {
            mAdapter = new MultiTypeAdapter(mItems);
            mAdapter.register(Error.class, new ErrorViewProvider());
            mAdapter.register(PrepareStatus.class, new PrepareViewBinder());
        }
        return mAdapter;
    }

    public void getPrepareStatuses() {
        Subscription subscription = mApiService.getPrepareStatuses(orderNo)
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
                        // A returnCode of 1 counts as success; any other code shows returnMsg as a
                        // single error item with a reload action.
                        if (response.returnCode == 1) {
                            List<PrepareStatus> prepareStatuses = JSON.parseArray(response.returnData, PrepareStatus.class);
                            // Clearing first replaces earlier results, so a repeated request does
                            // not duplicate rows.
                            mItems.clear();
                            mItems.addAll(prepareStatuses);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mItems.clear();
                            mItems.add(new Error(R.mipmap.ic_null, response.returnMsg, "重新加载", new Error.OnErrorRecallListener() {
                                @Override
                                public void onRecall(View v) {
                                    getPrepareStatuses();
                                }
                            }));
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request, such as a network error, also ends in a single error
                        // item carrying the exception message.
                        super.onError(e);
                        mItems.clear();
                            mItems.add(new Error(R.mipmap.ic_null, e.getMessage(), "重新加载", new Error.OnErrorRecallListener() {
                            @Override
                            public void onRecall(View v) {
                                getPrepareStatuses();
                            }
                        }));
                        mAdapter.notifyDataSetChanged();
                    }
                });
        addSubscribe(subscription);
    }
}
