/*
 * Drives the detail screen for one order. It loads the order through the API service, turns the
 * JSON reply into a flat list of row objects, and shows them through a multi-type recycler adapter
 * whose row providers call back into the action methods here. requestTasteDetail is the central
 * path: it runs when the screen asks for it, when either registered broadcast arrives, from an
 * error row's retry button, and after a receipt confirmation succeeds. Delete, confirm and
 * delivery-reminder calls share one RxJava pattern, while pay, refund, evaluate, express and item
 * clicks only open other activities with intent extras. The replies write into the shared mItems
 * and notify mAdapter, so getAdapter has to run before the first reply arrives.
 */
package cn.gardavan.memore.ui.order_detail_taste;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Error;
import cn.gardavan.memore.common.model.ItemDividers;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.common.provider.ItemDividersViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.after_sale.AfterSaleActivity;
import cn.gardavan.memore.ui.evaluate.PushEvaluateActivity;
import cn.gardavan.memore.ui.express.ExpressActivity;
import cn.gardavan.memore.ui.express.InputExpressActivity;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.order_detail.model.Express;
import cn.gardavan.memore.ui.order_detail.model.OrderInfo;
import cn.gardavan.memore.ui.order_detail.provider.AddressBeanViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.ExpressViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.OrderInfoViewProvider;
import cn.gardavan.memore.ui.order_detail_taste.model.TasteOrderDetail;
import cn.gardavan.memore.ui.order_detail_taste.provider.TasteOrderViewProvider;
import cn.gardavan.memore.ui.order_list.OnOrderActionClickListener;
import cn.gardavan.memore.ui.pay.PayActivity;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Acts as the presenter for the screen's view contract and as the click listener handed to the
 * order and express row providers.
 */
public class TasteOrderDetailPresenter extends BasePresenter<TasteOrderDetailContract.IExperienceOrderDetailView, APIService, CacheService>
        implements OnOrderActionClickListener {

    /**
     * Rows backing the adapter. Each reply replaces the whole content with either the parsed order
     * rows or a single error row.
     */
    private final Items mItems = new Items();
    private MultiTypeAdapter mAdapter;
    /**
     * Zero means the id has not yet been read from the view. Once set, it is reused by every
     * reload.
     */
    private int orderId;
    /**
     * Last successfully parsed order. onItemClick and onExpressClick read it, so they depend on a
     * completed load.
     */
    private TasteOrderDetail mOrder;

    @Inject
    TasteOrderDetailPresenter(TasteOrderDetailContract.IExperienceOrderDetailView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);
        // These are the two broadcast actions that dealReceive reacts to. "orderhaschanged" is
        // also what deleteOrder posts.
        mView.addAction("orderhaschanged", "PUSH_EVALUATE_SUCCESS");
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T result) {
        // Either action only triggers a full reload; the parcelable payload is ignored.
        if (action.equals("orderhaschanged") || action.equals("PUSH_EVALUATE_SUCCESS")) {
            requestTasteDetail();
        }
    }

    public MultiTypeAdapter getAdapter() {

        // Built once and reused. The Express and TasteOrderDetail providers receive this presenter
        // so their buttons reach the listener methods below.
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(mItems);

            mAdapter.register(Error.class, new ErrorViewProvider());
            mAdapter.register(Express.class, new ExpressViewProvider(this));
            mAdapter.register(TasteOrderDetail.AddressBean.class, new AddressBeanViewProvider());
            mAdapter.register(TasteOrderDetail.class, new TasteOrderViewProvider(this));
            mAdapter.register(OrderInfo.class, new OrderInfoViewProvider(2));
            mAdapter.register(ItemDividers.class, new ItemDividersViewProvider());

        }
        return mAdapter;
    }

    /**
     * 刷新订单的详情信息
     */

    void requestTasteDetail() {
        // The id is taken from the view only on the first call, so later reloads use the cached
        // value.
        if (orderId == 0)
            orderId = mView.getOrderId();

        // The upper subscribeOn(io) runs the request off the main thread. The later
        // subscribeOn(mainThread) makes the doOnSubscribe loading indicator run on the UI thread.
        // observeOn hands results back to the main thread so the list and adapter are touched
        // there.
        Subscription subscription = mApiService.getGoodsOrderDetail(orderId)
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
                        // A returnCode of 1 means success; any other code shows the server's
                        // returnMsg as an error row.
                        if (response.returnCode == 1) {
                            mItems.clear();

                            parseCommodityData(response.returnData);

                            mAdapter.notifyDataSetChanged();
                        } else {
                            mItems.clear();
                            // The retry callback calls this method again, which reuses the cached
                            // orderId.
                            mItems.add(new Error(R.mipmap.ic_null, response.returnMsg, "重新加载",
                                    new Error.OnErrorRecallListener() {
                                        @Override
                                        public void onRecall(View v) {
                                            requestTasteDetail();
                                        }
                                    }));
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the list is replaced by an error row
                        // carrying the exception message and the same retry action.
                        super.onError(e);
                        mItems.clear();
                        mItems.add(new Error(R.mipmap.ic_null, e.getMessage(), "重新加载",
                                new Error.OnErrorRecallListener() {
                                    @Override
                                    public void onRecall(View v) {
                                        requestTasteDetail();
                                    }
                                }));
                        mAdapter.notifyDataSetChanged();
                    }
                });
        addSubscribe(subscription);
    }

    private void parseCommodityData(String returnData) {

        // The reply is mapped onto TasteOrderDetail, and the parsed object itself becomes one of
        // the rows.
        mOrder = JSON.parseObject(returnData, TasteOrderDetail.class);
        mItems.clear();
        // The express row appears only from status 2 upward. For example, status 1 gives four rows
        // (address, divider, order, detail), while status 3 gives five, with express first.
        if (mOrder.OrderStatus >= 2) {

            mItems.add(mOrder.express);
        }
        // Row order determines screen order, and each object's class picks its registered
        // provider.
        mItems.add(mOrder.address);
        mItems.add(new ItemDividers());
        mItems.add(mOrder);
        mItems.add(mOrder.detail);

    }

    /**
     * 删除订单
     *
     * @param position
     * @param id
     */
    private void deleteOrder(int position, int id) {
        // Uses the same thread and loading pattern as requestTasteDetail. The position argument is
        // not used in this method.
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
                    public void onResponse(cn.valrarix.lib.model.Response response) {
                        if (response.returnCode == 1) {
                            // The broadcast lets listeners of "orderhaschanged" refresh, then the
                            // detail screen closes because the order no longer exists.
                            postBroadcast("orderhaschanged", null);
                            mView.finishActivity();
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
        // Only the positive button deletes. The negative button has a null listener, so it just
        // dismisses the dialog.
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
    public void onPayClick(float totalPrice, String orderNo) {
        payment(orderNo, totalPrice);
    }

    @Override
    public void onRefundClick(boolean isRefund, String orderNo, float totalPrice) {
        // An exact zero total blocks the refund with a tip. Any other amount opens the after-sale
        // screen.
        if (totalPrice == 0) {
            mView.Tips("当前支付金额为0，不能申请退款");
        } else {
            // The order number and amount travel as "order_number" and "totalprice", the same keys
            // payment uses.
            Intent intent = new Intent();
            intent.putExtra("order_number", orderNo);
            intent.putExtra("totalprice", totalPrice);
            mView.startActivity(intent, AfterSaleActivity.class, false);
        }

    }

    @Override
    public void contractUs(String serviceNumber) {

        contractUss(serviceNumber);
    }

    @Override
    public void confirmRe(String orderNo) {
        confirm(orderNo);
    }


    private void contractUss(String serviceNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceNumber));
            /*系统会根据tel:来识别要拨打的是电话*/
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The NEW_TASK flag set above lets this start work even when the view's context is not an
        // Activity.
        mView.context().startActivity(intent);
    }

    /**
     * Confirms receipt of the order identified by its order number.
     */
    private void confirm(String mOrderNo) {
        Subscription subscription = mApiService.confirmCommodity(mOrderNo)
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
                    public void onResponse(cn.valrarix.lib.model.Response response) {
                        if (response.returnCode == 1) {
                            mView.Tips(response.returnMsg);
                            // After a successful confirm, the detail is reloaded so the rows
                            // reflect the new order status.
                            requestTasteDetail();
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
    public void mind(int id) {
        // Asks the server to remind the seller about delivery. Success or failure only shows a
        // tip, and the list is left as it is.
        Subscription subscription = mApiService.reminderDelivery(id)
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
                    public void onResponse(cn.valrarix.lib.model.Response response) {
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
    public void onEvaluateClick(int orderType, int orderId, int commodityId) {
        // The order id, commodity id and order type go to the evaluation screen. A successful
        // evaluation comes back as the PUSH_EVALUATE_SUCCESS broadcast handled in dealReceive.
        Intent intent = new Intent();
        intent.putExtra("intentId", orderId);
        intent.putExtra("intent_id2", commodityId);
        intent.putExtra("orderType", orderType);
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
        Intent intent = new Intent();
        // The commodity id comes from the loaded order rather than from the clicked position.
        intent.putExtra("intentId", mOrder.Commodity.Id);
        mView.startActivity(intent, GoodsDetailActivity.class, false);
    }

    private void payment(String orderNo, float totalPrice) {
        Intent intent = new Intent();

        intent.putExtra("order_number", orderNo);
        intent.putExtra("totalprice", totalPrice);
        // PayActivity receives the same order keys as the refund path plus a false "booleanValue".
        // This is the only navigation here that passes true as the last startActivity argument.
        intent.putExtra("booleanValue", false);
        mView.startActivity(intent, PayActivity.class, true);
    }

    @Override
    public void onExpressClick() {
        Express express = mOrder.express;
        // Both the express object and its tracking number must be present; otherwise an error tip
        // is shown. The tracking number is sent under the "jsonObject" key.
        if (express != null && express.getTrackNumber() != null) {
            Intent intent = new Intent();
            intent.putExtra("jsonObject", express.getTrackNumber());
            mView.startActivity(intent, ExpressActivity.class, false);
        } else
            mView.TipsError("哎呀,你的快递跑到火星去了");
    }
}
