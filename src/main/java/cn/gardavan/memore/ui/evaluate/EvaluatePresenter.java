/*
 * Loads evaluations for one item and feeds them into a multi-type RecyclerView list. getAdapter
 * lazily builds the adapter over the shared mItems list, and requestEvaluateList picks the
 * experience or commodity endpoint from type. Both requests show a loading view, then on success
 * parse the JSON array into Evaluate rows or, if it is empty, a single Error row, and refresh the
 * adapter. getAdapter must be called before a response arrives, because parsing calls
 * notifyDataSetChanged on mAdapter.
 */
package cn.gardavan.memore.ui.evaluate;

import android.support.v7.widget.RecyclerView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.evaluate.model.Evaluate;
import cn.gardavan.memore.ui.evaluate.model.EvaluateViewProvider;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.IEvaluateView, APIService, CacheService> {
    private final int id;
    private final int type;
    private final Items mItems;
    private MultiTypeAdapter mAdapter;

    @Inject
    EvaluatePresenter(EvaluateContract.IEvaluateView mView, APIService apiService,
                      CacheService cacheService, int... ids) {
        super(mView, apiService, cacheService);
        // ids must hold at least two values, the id first and the type second. For example, {42,
        // 1} gives id 42 and type 1, while a shorter array throws ArrayIndexOutOfBoundsException.
        this.id = ids[0];
        this.type = ids[1];
        this.mItems = new Items();
    }

    public RecyclerView.Adapter getAdapter() {
        // The adapter is built once; later calls return the same adapter, which keeps showing
        // mItems as it changes.
        if (this.mAdapter == null) {
            this.mAdapter = new MultiTypeAdapter(this.mItems);
            this.mAdapter.register(Evaluate.class, new EvaluateViewProvider());
            this.mAdapter.register(cn.gardavan.memore.common.model.Error.class, new ErrorViewProvider(
            ));
        }
        return this.mAdapter;
    }

    void requestEvaluateList() {
        // Only 1 selects experience evaluations; 0, the default, and any other value fall through
        // to commodity evaluations.
        if (type == 1) {
            requestExperienceEvaluateList();
        } else {
            requestCommodityEvaluateList();
        }
    }

    private void requestCommodityEvaluateList() {
        Subscription subscription = mApiService.requestCommodityEvaluateList(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mView.dismissLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // returnCode 1 means success; any other code shows returnMsg and leaves
                        // the list unchanged.
                        if (response.returnCode == 1) {
                            parseDataAndUpdateUi(response.returnData, "这里的评论都去隔壁体验了");
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base subscriber's handling, the exception message is shown as
                        // an error tip.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    private void parseDataAndUpdateUi(String returnData, String errorText) {
        List<Evaluate> evaluates = JSON.parseArray(returnData, Evaluate.class);
        // An empty result becomes one Error row with an icon and the caller's message, so the list
        // shows an empty state instead of nothing.
        if (ListUtil.isEmpty(evaluates)) {
            mItems.add(new cn.gardavan.memore.common.model.Error(
                    R.mipmap.ic_null,
                    errorText,
                    null,
                    null));
        } else {
            // Rows are appended, and nothing here clears mItems, so each successful response adds
            // to what is already shown.
            mItems.addAll(evaluates);
        }
        // mAdapter is null unless getAdapter has already run.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * This works the same way as requestCommodityEvaluateList, but it calls the experience
     * endpoint and uses its own empty-state text.
     */
    private void requestExperienceEvaluateList() {
        Subscription subscription = mApiService.requestExperienceEvaluateList(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mView.dismissLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            parseDataAndUpdateUi(response.returnData, "体验得好开心，还没顾得上评价");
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
