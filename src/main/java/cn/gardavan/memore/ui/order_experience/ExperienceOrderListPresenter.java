/*
 * Loads experience orders page by page into one item list that backs a multi-type adapter. It
 * turns row clicks into actions chosen by click type and order status: opening detail, prepare,
 * pay, ticket or after-sale screens, dialing the service number, or deleting after a confirmation.
 * Each network call runs on an IO thread, hides loading on the main thread and is registered
 * through addSubscribe. Paging state is pageIndex plus the adapter's load-more and load-enable
 * flags. getAdapter must run before any request, since the response handlers use mAdapter
 * directly.
 */
package cn.gardavan.memore.ui.order_experience;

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
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Error;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.after_sale.AfterSaleActivity;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;
import cn.gardavan.memore.ui.order_experience.model.ExperienceOrder;
import cn.gardavan.memore.ui.order_experience.model.ExperienceOrderViewProvider;
import cn.gardavan.memore.ui.pay.PayActivity;
import cn.gardavan.memore.ui.prepare.PrepareStatusActivity;
import cn.gardavan.memore.ui.ticket.TicketActivity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ExperienceOrderListPresenter extends BasePresenter<ExperienceOrderListContract.IExperienceOrderListView, APIService, CacheService> implements OnItemClickListener, Error.OnErrorRecallListener {
    /**
     * Created lazily by getAdapter over mItems, and null until then.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * One-based page of the most recent request. loadMore raises it, loadMoreFailed rolls it back,
     * and a refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * The single list the adapter renders. Responses clear, append to or remove from it in place,
     * then notify the adapter.
     */
    private final Items mItems;


    @Inject
    ExperienceOrderListPresenter(ExperienceOrderListContract.IExperienceOrderListView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);
        // Subscribes the view to the three actions that dealReceive handles below.
        mView.addAction("PUSH_EVALUATE_SUCCESS", "delete_experience_order", "orderhaschanged");
        mItems = new Items();
    }

    @Override
    public <T extends Parcelable> void dealReceive(String intentId, T bean) {
        super.dealReceive(intentId, bean);
        // All three actions do the same thing: drop back to page 1 so that the response clears the
        // list instead of appending to it.
        switch (intentId) {
            case "PUSH_EVALUATE_SUCCESS":
                pageIndex = 1;
                this.requestExperienceOrderList();
                break;
            case "delete_experience_order":
                pageIndex = 1;
                this.requestExperienceOrderList();
                break;
            case "orderhaschanged":
                pageIndex = 1;
                this.requestExperienceOrderList();
                break;
        }
    }

    public MultiTypeAdapter getAdapter() {
        if (mAdapter == null) {
            // Registering both row types lets the list hold orders and the empty-state Error
            // placeholder. The order provider gets this presenter as its click listener.
            mAdapter = new MultiTypeAdapter(mItems);

            mAdapter.register(ExperienceOrder.class, new ExperienceOrderViewProvider(this));
            mAdapter.register(Error.class, new ErrorViewProvider());
        }
        return mAdapter;
    }

    /**
     * The order from the most recent row click.
     */
    private ExperienceOrder mCurrentExperienceOrder;

    @Override
    public void onItemClick(int position, int clickType) {
        // Expects position to index an ExperienceOrder row in mItems.
        mCurrentExperienceOrder = (ExperienceOrder) mItems.get(position);
        // Click types: -3 opens prepare status, -2 is the negative button, -1 is the positive
        // button, and 0 is the row itself, which opens order detail. Any other type is ignored.
        switch (clickType) {
            case -3:
                this.onPrepareClick(position, mCurrentExperienceOrder);
                break;
            case -2:
                this.onNegativeClick(position, mCurrentExperienceOrder);
                break;

            case -1:
                //　去支付listener,　提醒listener。
                this.onPositiveClick(position, mCurrentExperienceOrder);
                break;
            case 0:
                Intent intent = new Intent();
                intent.putExtra("intentId", mCurrentExperienceOrder.Id);
                intent.putExtra("orderType", mCurrentExperienceOrder.OrderType);
                mView.startActivity(intent, OrderDetailActivity.class, false);
                break;
            default:
                break;
        }
    }

    private void onPrepareClick(int position, ExperienceOrder experienceOrder) {
        Intent intent = new Intent();
        intent.putExtra("order_number", experienceOrder.OrderNo);
        mView.startActivity(intent, PrepareStatusActivity.class, false);
    }

    private void onNegativeClick(final int position, final ExperienceOrder experienceOrder) {
        // Statuses -2, 0 and 4 offer deletion after a dialog; 1 leads to after-sale unless the
        // total is 0; 2 and 3 dial the service number; any other status does nothing.
        switch (experienceOrder.OrderStatus) {
            case -2:
            case 0:
            case 4:
                new AlertDialog.Builder(mView.context())
                        .setNegativeButton("取消", null)
                        .setTitle("提示")
                        .setMessage("你确定要删除该订单吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position captured when the button was tapped is the one
                                // removed on success.
                                deleteOrder(position, experienceOrder.Id);
                            }
                        }).show();

                break;
            case 1:
                // A total of 0 gets only a tip, not the after-sale screen.
                if (experienceOrder.TotalPrice == 0) {
                    //toast;
                    mView.Tips("当前支付金额为0，不能申请退款");
                } else {
                    //退款details;
                    Intent intent = new Intent();
                    intent.putExtra("order_number", experienceOrder.OrderNo);
                    intent.putExtra("totalprice", experienceOrder.TotalPrice);
                    mView.startActivity(intent, AfterSaleActivity.class, false);
                }
                break;
            case 2:
                contractUs(experienceOrder.ServiceNumber);
                break;
            case 3:
                contractUs(experienceOrder.ServiceNumber);
                break;
        }
    }

    private void contractUs(final String serviceNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        Intent intent = new Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:" + serviceNumber));
        // FLAG_ACTIVITY_NEW_TASK lets the start work even when context() is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.context().startActivity(intent);
    }

    private void deleteOrder(final int position, int experienceOrderId) {
        // Pipeline shared by the request methods. The first subscribeOn puts the API call on an IO
        // thread. The later subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run
        // on the main thread. doOnTerminate hides loading after either success or error, and
        // observeOn delivers results on the main thread.
        Subscription subscription = mApiService.deleteExperienceOrder(experienceOrderId)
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
                        // A returnCode of 1 means success. Only then is the row removed, with a
                        // single-item notify so the rest of the list is not rebound.
                        if (response.returnCode == 1) {
                            mView.Tips("取消成功!");
                            mItems.remove(position);
                            mAdapter.notifyItemRemoved(position);
                        } else {
                            // Otherwise the server's message is shown and the list is left
                            // unchanged.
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

    private void onPositiveClick(int position, ExperienceOrder experienceOrder) {
        // Statuses -2, 1 and 4 dial the service number, 0 opens payment, 2 opens the ticket screen
        // and 3 goes to evaluation. Other statuses do nothing.
        switch (experienceOrder.OrderStatus) {
            case -2:
                contractUs(experienceOrder.ServiceNumber);
                break;
            case 0:
                payment(experienceOrder);
                break;
            case 1:
                contractUs(experienceOrder.ServiceNumber);
                break;
            case 2:
                Intent intent = new Intent();
                intent.putExtra("order_number", experienceOrder.OrderNo);
                intent.putExtra("titleName", experienceOrder.Name);
                mView.startActivity(intent, TicketActivity.class, false);
                break;
            case 4:
                contractUs(experienceOrder.ServiceNumber);
                break;
            case 3:
                goEvaluate(experienceOrder);
                break;
        }
    }

    /**
     * Opens order detail with the same extras as a plain row click.
     */
    private void goEvaluate(ExperienceOrder experienceOrder) {
        Intent intent = new Intent();
        intent.putExtra("intentId", experienceOrder.Id);
        intent.putExtra("orderType", experienceOrder.OrderType);
        mView.startActivity(intent, OrderDetailActivity.class, false);
    }

    private void payment(ExperienceOrder experienceOrder) {
        Intent intent = new Intent();
        intent.putExtra("order_number", experienceOrder.OrderNo);
        intent.putExtra("totalprice", experienceOrder.TotalPrice);
        intent.putExtra("booleanValue", false);
        mView.startActivity(intent, PayActivity.class, true);
    }

    private void createPay(String channel, String orderMo) {
        Subscription subscription = mApiService.createPay(channel, orderMo)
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
                            JSON.parseObject(response.returnData).getString("PingppJson");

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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    void requestExperienceOrderList() {
        // The first argument is a fixed 1 and the second is the current page, so a refresh and a
        // next-page fetch differ only in pageIndex.
        Subscription subscription = mApiService.requestOrderList(1, pageIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Only a first-page load shows the loading view; next pages rely on the
                        // adapter's load-more state, though dismissLoading still runs on
                        // terminate.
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
                        if (response.returnCode == 1) {
                            List<ExperienceOrder> experienceOrderList = JSON.parseArray(response.returnData, ExperienceOrder.class);
                            // Page 1 replaces the list, and later pages append to it.
                            if (pageIndex == 1) {
                                mItems.clear();
                            }
                            mItems.addAll(experienceOrderList);
                            // When nothing is left after appending, one Error row becomes the
                            // empty state, with this presenter as its recall listener.
                            if (ListUtil.isEmpty(mItems)) {
                                mItems.add(new Error(R.mipmap.ic_null,
                                        "真的一个都不喜欢吗(°ー°〃)", "去逛逛吧", ExperienceOrderListPresenter.this));
                            }
                            mAdapter.notifyDataSetChanged();

                            // Ends the load-more state if this response answered a next-page
                            // request.
                            if (mAdapter.isLoadMore()) {
                                mAdapter.loadMore(false);
                            }
                            // Further paging is enabled only when this page held 10 or more
                            // orders. For example, 10 rows on page 1 let the next scroll ask for
                            // page 2, while 7 rows turn paging off.
                            mAdapter.loadEnable(experienceOrderList.size() < 10 ? false : true);
                        } else {
                            mView.TipsError(response.returnMsg);
                            // Rolls back the page number only if this was a next-page request.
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
        // A first-page failure leaves pageIndex alone and the load-enable flag is untouched. For a
        // next page, page 3 failing sets pageIndex back to 2 and ends the load-more state, so the
        // next loadMore raises it to 3 again.
        if (mAdapter.isLoadMore()) {
            --pageIndex;
            mAdapter.loadMore(false);
        }
    }

    @Override
    public void onRecall(View view) {
        postBroadcast("empty_action_click", new Response(1));
        mView.finishActivity();
    }

    void loadMore() {
        // Without load-enable, for example after a page of fewer than 10 orders, reaching the end
        // does nothing. Otherwise the page number rises before the request so that the response
        // appends.
        if (mAdapter.isLoadEnable()) {
            ++pageIndex;
            mAdapter.loadMore(true);
            this.requestExperienceOrderList();
        }
    }
}
