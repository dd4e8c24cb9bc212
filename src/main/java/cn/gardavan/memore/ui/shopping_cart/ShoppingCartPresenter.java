/*
 * Drives the cart screen. It loads the cart from APIService into a list shared with a lazily
 * created adapter, and sends edit and delete requests. As the adapter's check and item-click
 * listener, it forwards select-all state and the selected total to the view. getAdapter must run
 * before requestShoppingCart, requestChanged or delete, since only it creates dataList and
 * mAdapter, which their callbacks use. Every request's subscription is registered through
 * addSubscribe, and an "isNeedCloseCart" broadcast closes the screen.
 */
package cn.gardavan.memore.ui.shopping_cart;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.widget.recycler.listener.ItemClickListener;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.shopping_cart.adapter.ShoppingCartAdapter;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;
import cn.gardavan.memore.widget.ErrorView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ShoppingCartPresenter extends
        BasePresenter<ShoppingCartContract.IShoppingCartView, APIService, CacheService> implements
        ShoppingCartAdapter.OnCheckListener, ItemClickListener {

    /**
     * Created together with the adapter and handed to it; the load appends here and the edit
     * request serializes all of it.
     */
    private ArrayList<ShopcartCommodity> dataList;
    private ShoppingCartAdapter mAdapter;
    private ErrorView emptyLayout;

    @Inject
    ShoppingCartPresenter(ShoppingCartContract.IShoppingCartView mView, APIService mApiService, CacheService mCacheService) {
        super(mView, mApiService, mCacheService);
        // Registers "isNeedCloseCart" so that broadcast reaches dealReceive.
        mView.addAction("isNeedCloseCart");
    }

    public ShoppingCartAdapter getAdapter() {
        // Built once; later calls return the same adapter, so the fragment and every callback
        // share one list.
        if (mAdapter == null) {
            mAdapter = new ShoppingCartAdapter(mView.context(), dataList = new ArrayList<>());
            mAdapter.setCheckListener(this);
            initEmptyLayout();
            mAdapter.setEmptyLayout(emptyLayout);
            mAdapter.setItemClickListener(this);
        }

        return mAdapter;
    }

    private void initEmptyLayout() {
        emptyLayout = new ErrorView(mView.context());
        emptyLayout.setMessage("这可能是个假购物车");
        emptyLayout.setActionText("去购物");
        // Tapping the empty view's action posts "empty_action_click" with a Response of 3 and then
        // closes this screen.
        emptyLayout.setOnErrorRecallListener(new cn.gardavan.memore.common.model.Error.OnErrorRecallListener() {
            @Override
            public void onRecall(View v) {
                postBroadcast("empty_action_click", new Response(3));
                mView.finishActivity();
            }
        });
    }

    @Override
    public void onAllCheck(boolean isAllCheck) {
        mView.setAllCheck(isAllCheck);
    }

    @Override
    public void onSelectGoodsTotalPrice(float totalPrice) {
        mView.setTotalPrice(totalPrice);
    }

    void requestChanged() {
        // Sends the whole list, not only the changed rows, as one JSON array.
        Subscription s = mApiService.requestCartChanged(JSON.toJSONString(dataList))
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
                        // Only a return code of 1 leaves edit mode: in the fragment through
                        // changeDone and in the rows through changeState(false). Other codes keep
                        // both in edit mode and show no message.
                        if (response.returnCode == 1) {
                            mView.changeDone();
                            mAdapter.changeState(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(s);
    }

    void requestShoppingCart() {
        Subscription s = mApiService.getShoppingCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            List<ShopcartCommodity> commodities = JSON.parseArray(response.returnData, ShopcartCommodity.class);
                            // Appends rather than replaces; the list starts empty from getAdapter.
                            dataList.addAll(commodities);
                            // The display status is 2 for an empty cart and 1 otherwise, and it is
                            // set before notifying the adapter.
                            if (dataList.size() == 0) {
                                mAdapter.changeDisplayStatus(2);
                            } else {
                                mAdapter.changeDisplayStatus(1);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mView.Tips(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(s);
    }

    public void delete() {
        ArrayList<ShopcartCommodity> checkedItems = mAdapter.getCheckedItems();
        // Example: checked items with Id 3 and 7 give ids {3, 7}, which are sent as the JSON text
        // "[3,7]".
        int[] ids = new int[checkedItems.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = checkedItems.get(i).Id;
        }
        deleteCommodities(ids);
    }

    private void deleteCommodities(int[] ids) {
        Subscription s = mApiService.deleteCartGoods(JSON.toJSONString(ids))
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
                        // The server message is shown for both success and failure codes.
                        mView.Tips(response.returnMsg);
                        if (response.returnCode != 1) {
                            return;
                        }
                        mAdapter.delete();
                        // The count is read from dataList after adapter.delete and goes out as a
                        // "changeCartNUmber" broadcast.
                        postBroadcast("changeCartNUmber", new Response(dataList.size()));
                        if (dataList.size() == 0) {
                            mAdapter.changeDisplayStatus(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(s);
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T result) {
        super.dealReceive(action, result);
        // super handles the action first; only the action registered in the constructor closes the
        // screen.
        if (action.equals("isNeedCloseCart")) {
            mView.finishActivity();
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Taps before the cart has loaded do nothing; the position indexes dataList directly, so
        // it must match the adapter's row order.
        if (!ListUtil.isEmpty(dataList)) {
            Intent intent = new Intent();
            intent.putExtra("is_from_cart", true);
            intent.putExtra("intentId", dataList.get(position).CommodityId);
            mView.startActivity(intent, GoodsDetailActivity.class, false);
        }
    }
}
