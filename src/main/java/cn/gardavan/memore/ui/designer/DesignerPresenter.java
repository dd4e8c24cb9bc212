/*
 * Loads one designer's page into a single item list, with the Designer at index 0 followed by its
 * commodities, and shows it through a multi-type adapter. The fragment calls getAdapter and then
 * requestDesignerMain. The focus toggle calls focus, which reads the Designer's IsFocus flag and
 * picks setFocus or unFocus. Each of the three requests runs on an io thread, shows and hides the
 * view's loading state on the main thread, delivers its result on the main thread and is passed to
 * addSubscribe. A successful focus change updates the stored Designer and the toggle, then
 * broadcasts "focus_change".
 */
package cn.gardavan.memore.ui.designer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Commodity;
import cn.gardavan.memore.common.model.Designer;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.designer.model.DesignerCommodityViewProvider;
import cn.gardavan.memore.ui.designer.model.DesignerHeaderViewProvider;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class DesignerPresenter extends BasePresenter<DesignerContract.IDesignerView, APIService, CacheService>
        implements OnItemClickListener {
    private MultiTypeAdapter mAdapter;
    /**
     * Shared by the adapter and every handler: index 0 is the Designer once loaded, and later
     * indexes are Commodity items.
     */
    private final Items mItems = new Items();
    /**
     * Designer id supplied at construction and sent with each of the three requests.
     */
    private final int designerId;

    @Inject
    DesignerPresenter(DesignerContract.IDesignerView mView, APIService apiService, CacheService cacheService, int id) {
        super(mView, apiService, cacheService);
        this.designerId = id;
    }

    /**
     * Built lazily on the first call and reused afterwards; the Commodity provider gets this
     * presenter as its click listener.
     */
    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(mItems);
            mAdapter.register(Designer.class, new DesignerHeaderViewProvider());
            mAdapter.register(Commodity.class, new DesignerCommodityViewProvider(this));
        }
        return mAdapter;
    }

    public void focus() {
        // Before the first successful load the list is empty, so taps do nothing.
        if (mItems.size() == 0) {
            return;
        }
        // Index 0 holds the Designer because the load adds it before the commodities.
        Designer designer = (Designer) mItems.get(0);
        if (designer.IsFocus) {
            unFocus();
        } else {
            setFocus();
        }
    }

    void requestDesignerMain() {
        // In RxJava 1 the first subscribeOn puts the network call on io, while the later
        // mainThread subscribeOn makes the doOnSubscribe callback, and so showLoading, run on the
        // main thread.
        Subscription subscription = mApiService.getDesignerMain(designerId)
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
                        // Runs on both completion and error, so the loading state clears either
                        // way.
                        mView.dismissLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // A returnCode of 1 means success; any other code shows returnMsg instead.
                        if (response.returnCode == 1) {
                            Designer designer = JSON.parseObject(response.returnData, Designer
                                    .class);
                            // The list is replaced rather than appended, so reloading does not
                            // duplicate rows.
                            mItems.clear();
                            mItems.add(designer);
                            mItems.addAll(designer.Commodities);
                            mAdapter.notifyDataSetChanged();
                            // Syncs the toggle with the IsFocus value from the response.
                            mView.updateFocus(designer.IsFocus);
                        } else {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's handling runs first, then the error message is
                        // shown.
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    private void setFocus() {
        Subscription subscription = mApiService.focusDesigner(designerId)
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
                            Designer designer = (Designer) mItems.get(0);
                            // Updating the cached Designer makes the next focus() call choose
                            // unFocus.
                            designer.IsFocus = true;
                            mView.updateFocus(true);
                            // Listeners of "focus_change" receive a Response with code 0 here and
                            // -1 after an unfocus.
                            postBroadcast("focus_change", new Response(0));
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

    private void unFocus() {
        Subscription subscription = mApiService.unfocusDesigner(designerId)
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
                            Designer designer = (Designer) mItems.get(0);
                            // Mirrors setFocus: clearing the flag makes the next tap send a focus
                            // request.
                            designer.IsFocus = false;
                            mView.updateFocus(false);
                            postBroadcast("focus_change", new Response(-1));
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

    @Override
    public void onItemClick(int position, int type) {
        // Positions index mItems directly, with position 0 being the Designer, so the cast needs a
        // Commodity at that position, as on commodity rows.
        Commodity commodity = (Commodity) mItems.get(position);
        Intent intent = new Intent();
        // The commodity's Id is passed to GoodsDetailActivity under the "intentId" key.
        intent.putExtra("intentId", commodity.Id);
        mView.startActivity(intent, GoodsDetailActivity.class, false);
    }
}
