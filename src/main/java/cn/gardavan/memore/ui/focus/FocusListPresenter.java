/*
 * Loads the designers the user follows and lets the user open each one or follow and unfollow it.
 * The presenter owns mItems and a lazily built MultiTypeAdapter over it. requestFocusList replaces
 * the items with the parsed designers, or with a single Error placeholder when none come back.
 * Tapping a row opens DesignerActivity, and tapping its focus control calls the follow or unfollow
 * API and flips IsFocus in place. A focus_change broadcast reloads the list, and each request
 * subscription is registered with addSubscribe.
 */
package cn.gardavan.memore.ui.focus;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnFocusClickListener;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Designer;
import cn.gardavan.memore.common.model.Error;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.designer.DesignerActivity;
import cn.gardavan.memore.ui.focus.model.FocusDesignerViewProvider;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class FocusListPresenter extends BasePresenter<FocusListContract.IFocusListView, APIService, CacheService> implements Error.OnErrorRecallListener,
        OnItemClickListener, OnFocusClickListener {
    /**
     * Backing list shared by the adapter, the response callbacks and the click handlers, which all
     * index into it by adapter position.
     */
    private final Items mItems;
    private MultiTypeAdapter mAdapter;

    @Inject
    FocusListPresenter(@NonNull FocusListContract.IFocusListView view,
                  @NonNull APIService api,
                  @NonNull CacheService cacheService) {
        super(view,api,cacheService);
        // Subscribes to the focus_change action, which dealReceive handles by reloading the list.
        view.addAction("focus_change");

        mItems = new Items();
    }

    @NonNull
    public RecyclerView.Adapter getAdapter() {
        // The adapter is built on the first call only. The response callbacks use mAdapter
        // directly, so getAdapter must have been called before any reply arrives. Designer rows
        // use this presenter as both item-click and focus-click listener; Error rows use
        // ErrorViewProvider.
        if (null == mAdapter) {
            mAdapter = new MultiTypeAdapter(mItems);
            mAdapter.register(Designer.class, new FocusDesignerViewProvider(this, this));
            mAdapter.register(Error.class, new ErrorViewProvider());
        }
        return mAdapter;
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T data) {
        // The superclass handling runs first; only focus_change triggers a reload here.
        super.dealReceive(action, data);

        if ("focus_change".equals(action)) {
            requestFocusList();
        }
    }

    void requestFocusList() {
        // The subscribeOn(io) nearest the source decides where the request runs. The later
        // subscribeOn(mainThread) makes the doOnSubscribe above it, and so showLoading, run on the
        // main thread. doOnTerminate hides the loader after either completion or error, and
        // observeOn delivers the result on the UI thread.
        Subscription sub = mApiService.requestFocusList()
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
                        // A returnCode of 1 counts as success; any other code only shows returnMsg
                        // and leaves the current rows untouched.
                        if (response.returnCode == 1) {
                            // Clearing first makes a reload replace the rows rather than append to
                            // them. For example, reloading after a focus_change that returns 3
                            // designers leaves exactly 3 rows.
                            mItems.clear();

                            List<Designer> designers = JSON.parseArray(response.returnData, Designer.class);
                            // When ListUtil reports the parsed list empty, one Error row is shown,
                            // and this presenter is its recall listener, so its button reaches
                            // onRecall.
                            if (ListUtil.isEmpty(designers)) {
                                mItems.add(new Error(R.mipmap.ic_null,"设计师表示很尴尬，求关注啊","去逮一个", FocusListPresenter.this));
                            } else {
                                mItems.addAll(designers);
                            }

                            mAdapter.notifyDataSetChanged();
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the exception
                        // message is shown as a tip.
                        super.onError(e);

                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(sub);
    }

    @Override
    public void onRecall(View v) {
        // Broadcasts empty_action_click carrying a Response, then closes this screen.
        postBroadcast("empty_action_click", new Response(3));

        mView.finishActivity();
    }

    @Override
    public void onItemClick(int position, int type) {
        // Row clicks come from the Designer view provider registered with this presenter, so the
        // row is cast to Designer.
        Designer designer = (Designer) mItems.get(position);

        Intent intent = new Intent();
        // Only the designer's Id is passed to DesignerActivity, under the intentId extra.
        intent.putExtra("intentId", designer.Id);
        mView.startActivity(intent, DesignerActivity.class, false);
    }

    @Override
    public void onFocusClick(int position) {
        // An empty list returns at once. Otherwise the row's current IsFocus picks the call: true
        // unfollows, false follows.
        if (mItems.size() == 0) {
            return;
        }
        Designer designer = (Designer) mItems.get(position);
        if (designer.IsFocus) {
            unfocus(position,designer.Id);
        } else {
            setfocus(position,designer.Id);
        }
    }

    /**
     * On success the row at position is read again from mItems, its IsFocus is set to true, and
     * only that row is redrawn with notifyItemChanged. A failure leaves the flag unchanged and
     * shows the message.
     */
    private void setfocus(int position,int id) {
        Subscription sub = mApiService.focusDesigner(id)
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

                            Designer designer = (Designer) mItems.get(position);
                            designer.IsFocus = true;
                            mAdapter.notifyItemChanged(position);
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
        addSubscribe(sub);
    }

    /**
     * Mirrors setfocus but calls unfocusDesigner, and on success clears IsFocus on the row at
     * position.
     */
    private void unfocus(int position, int id) {
        Subscription sub = mApiService.unfocusDesigner(id)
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

                            Designer designer = (Designer) mItems.get(position);
                            designer.IsFocus = false;
                            mAdapter.notifyItemChanged(position);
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
        addSubscribe(sub);
    }
}
