/*
 * Loads a paged list of orders of type 2 from the API into an Items list shown through a
 * MultiTypeAdapter. It also handles the per-order actions raised by the row views: delete, pay,
 * refund, dial, confirm receipt, remind, evaluate, enter an express code and open details.
 * pageIndex is shared state: refreshes and broadcast actions reset it to 1 so the list is
 * replaced, while loadMore advances it so the next page is appended. Requests run on the IO
 * scheduler with results delivered on the main thread. getAdapter must be called before any list
 * response arrives, since the callbacks use mAdapter directly.
 */
package cn.gardavan.memore.ui.order_taste;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Error;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.after_sale.AfterSaleActivity;
import cn.gardavan.memore.ui.evaluate.PushEvaluateActivity;
import cn.gardavan.memore.ui.express.InputExpressActivity;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;
import cn.gardavan.memore.ui.order_list.OnOrderActionClickListener;
import cn.gardavan.memore.ui.order_taste.model.TasteOrder;
import cn.gardavan.memore.ui.order_taste.model.TasteOrderViewProvider;
import cn.gardavan.memore.ui.pay.PayActivity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TasteOrderPresenter extends BasePresenter<TasteOrderContract.ITasteOrderView, APIService, CacheService> implements Error.OnErrorRecallListener, OnOrderActionClickListener {

    /**
     * Backing list handed to the adapter; it is final so the adapter created in getAdapter keeps
     * seeing the same instance, and every change to it is followed by a notify call.
     */
    private final Items mItems;
    private MultiTypeAdapter mAdapter;
    /**
     * Set by onItemClick to the row that was last opened.
     */
    private TasteOrder mCurrentTasteOrder;
    /**
     * 1-based page number sent with the next list request, e.g. 1 on a refresh, 2 after one
     * loadMore.
     */
    private int pageIndex = 1; //当前页

    @Inject
    TasteOrderPresenter(TasteOrderContract.ITasteOrderView view, APIService api, CacheService cache) {
        super(view, api, cache);
        // The view delivers these action names to dealReceive; they must match the case labels
        // there exactly.
        mView.addAction("PUSH_EVALUATE_SUCCESS","DELETE_TASTE_ORDER","orderhaschanged");
        mItems = new Items();
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T data) {
        super.dealReceive(action, data);
        switch (action) {
            case "PUSH_EVALUATE_SUCCESS"://评价成功
                pageIndex = 1;
                requestTasteOrderList();
                break;
            case "DELETE_TASTE_ORDER":
                pageIndex = 1;
                requestTasteOrderList();
                break;
            case "orderhaschanged":
                pageIndex = 1;
                requestTasteOrderList();
                break;
        }
    }

    /**
     * Created lazily on first call and reused afterwards. TasteOrder rows get this presenter as
     * their action listener, and Error is registered for the empty-state row.
     */
    public MultiTypeAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(mItems);
            mAdapter.register(TasteOrder.class, new TasteOrderViewProvider(this));
            mAdapter.register(Error.class, new ErrorViewProvider());
        }
        return mAdapter;
    }

    /**
     * Fetches page pageIndex. On success it replaces the list when pageIndex is 1 and appends
     * otherwise. It then decides whether more pages may be loaded.
     */
    void requestTasteOrderList() {
        Subscription subscription = mApiService.requestOrderList(2, pageIndex)// 2-试吃订单
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The full-screen loading indicator is shown only for page 1; later pages
                        // rely on the adapter's load-more state.
                        if (pageIndex == 1) {
                            mView.showLoading();
                        }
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
                        // A returnCode of 1 marks success; returnData holds the JSON array of
                        // orders.
                        if (response.returnCode == 1) {
                            List<TasteOrder> tasteOrder = JSON.parseArray(response.returnData, TasteOrder.class);
                            if (pageIndex == 1) {
                                mItems.clear();
                            }
                            mItems.addAll(tasteOrder);
                            // Only page 1 with zero results can leave the list empty, since later
                            // pages append to existing rows; the placeholder's button calls back
                            // onRecall.
                            if (ListUtil.isEmpty(mItems)) {
                                mItems.add(new Error(R.mipmap.ic_null, "真的一个都不喜欢吗(°ー°〃)", "去逛逛吧", TasteOrderPresenter.this));
                            }
                            mAdapter.notifyDataSetChanged();
                            // Ends the load-more state that loadMore started, now that the page
                            // has arrived.
                            if (mAdapter.isLoadMore()) {
                                mAdapter.loadMore(false);
                            }
                            // A page shorter than 10 rows is taken as the last: 7 rows disables
                            // further loading, and 10 keeps it on.
                            mAdapter.loadEnable(tasteOrder.size() < 10 ? false : true);
                        } else {
                            mView.TipsError(response.returnMsg);
                            // Undoes the page advance from loadMore so the same page is requested
                            // again.
                            loadMoreFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                        loadMoreFailed();
                    }
                });
        addSubscribe(subscription);
    }

    // a next page that failed is asked for again on the next scroll
    private void loadMoreFailed() {
        // Rolls back only when the adapter is in load-more state, so a failed page-1 request
        // leaves pageIndex at 1; e.g. loadMore raises it to 3, and a failure restores 2.
        if (mAdapter.isLoadMore()) {
            --pageIndex;
            mAdapter.loadMore(false);
        }
    }

    @Override
    public void onRecall(View view) {
        postBroadcast("empty_action_click", new Response(3));
        mView.finishActivity();
    }

    /**
     * position is the adapter position captured when the confirm dialog was opened. On success
     * only that row is removed, with no reload, so pageIndex is left unchanged.
     */
    private void deleteOrder(final int position, int id) {
        Subscription subscription = mApiService.deleteCommodityOrder(id)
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
                            mView.Tips("取消成功!");
                            mItems.remove(position);
                            mAdapter.notifyItemRemoved(position);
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

    private void contractUss(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + number));
        // NEW_TASK lets the start succeed when the view's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.context().startActivity(intent);
    }

    private void confirm(String orderNumber) {
        Subscription subscription = mApiService.confirmCommodity(orderNumber)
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
                        // On success the list is reloaded from page 1 so the confirmed order shows
                        // its new state.
                        if (response.returnCode == 1) {
                            mView.Tips(response.returnMsg);
                            pageIndex = 1;
                            requestTasteOrderList();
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
    public void onDeleteClick(final int adapterPosition, final int id) {
        // Deletion happens only through the positive button; the negative button has a null
        // listener, so it just dismisses the dialog.
        new AlertDialog.Builder(mView.context())
                .setNegativeButton("取消", null)
                .setTitle("提示")
                .setMessage("你确定要删除该订单吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteOrder(adapterPosition, id);
                    }
                })
                .show();
    }

    @Override
    public void onPayClick(float totalPrice, String number) {
        // 1.支付
        payment(number, totalPrice);
    }

    @Override
    public void onRefundClick(boolean isRefund, String orderNumber, float totalPrice) {
        // A zero total blocks the after-sale screen with a tip; this is an exact float comparison,
        // so only a total of exactly 0 is caught.
        if (totalPrice == 0.0f) {
            mView.Tips("当前支付金额为0，不能申请退款");
        } else {
            Intent intent = new Intent();
            intent.putExtra("order_number", orderNumber);
            intent.putExtra("totalprice", totalPrice);
            mView.startActivity(intent, AfterSaleActivity.class, false);
        }
    }

    @Override
    public void contractUs(String number) {
        contractUss(number);
    }

    @Override
    public void confirmRe(String orderNumber) {
        confirm(orderNumber);
    }

    @Override
    public void mind(int orderId) {
        Subscription subscription = mApiService.reminderDelivery(orderId)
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
                            mView.Tips(response.returnMsg);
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
    public void onEvaluateClick(int type, int intentId, int intentId2) {
        Intent intent = new Intent();
        intent.putExtra("intentId", intentId);
        intent.putExtra("intent_id2", intentId2);
        intent.putExtra("orderType", type);
        mView.startActivity(intent, PushEvaluateActivity.class, false);
    }

    @Override
    public void inputCode(int returnId) {
        Intent intent = new Intent();
        intent.putExtra("intentId", returnId);
        mView.startActivity(intent, InputExpressActivity.class, false);
    }

    @Override
    public void onItemClick(int position) {
        mCurrentTasteOrder = ((TasteOrder) mItems.get(position));
        Intent intent = new Intent();
        intent.putExtra("intentId", mCurrentTasteOrder.Id);
        intent.putExtra("orderType", mCurrentTasteOrder.OrderType);
        mView.startActivity(intent, OrderDetailActivity.class, false);
    }

    @Override
    public void onExpressClick() {

    }

    /**
     * Opens the pay screen with the order number and amount; unlike the other navigations, this
     * one passes true as the last startActivity argument.
     */
    private void payment(String number, float totalPrice) {
        Intent intent = new Intent();
        intent.putExtra("order_number", number);
        intent.putExtra("totalprice",totalPrice);
        intent.putExtra("booleanValue",false);
        mView.startActivity(intent, PayActivity.class,true);
    }

    /**
     * Does nothing unless the adapter allows loading. The page number is raised before the request
     * so the response is appended, and loadMoreFailed lowers it again on failure.
     */
    void loadMore() {
        if (mAdapter.isLoadEnable()) {
            pageIndex += 1;
            mAdapter.loadMore(true);
            requestTasteOrderList();
        }
    }
}
