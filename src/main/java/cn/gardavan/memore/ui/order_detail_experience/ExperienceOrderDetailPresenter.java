/*
 * Loads one experience order from the API, flattens it into typed rows for a multi-type adapter,
 * and handles row actions such as pay, refund, evaluate, delete, dial and ticket. getAdapter must
 * run before requestExperienceDetail, since the response handlers and parseExperienceData use
 * mAdapter directly. mItems is shared with the adapter and is cleared and refilled on the main
 * thread before each notifyDataSetChanged. mOrder holds the last parsed order and every click
 * handler reads from it, so clicks assume a successful load.
 */
package cn.gardavan.memore.ui.order_detail_experience;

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
import cn.gardavan.memore.common.i.OnOrderItemClickListener;
import cn.gardavan.memore.common.model.Error;
import cn.gardavan.memore.common.model.Member;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.after_sale.AfterSaleActivity;
import cn.gardavan.memore.ui.evaluate.PushEvaluateActivity;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.experience_signup.model.OtherService;
import cn.gardavan.memore.ui.order_detail.model.OrderInfo;
import cn.gardavan.memore.ui.order_detail.provider.OrderInfoViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.OtherViewProvider;
import cn.gardavan.memore.ui.order_detail_experience.model.Contact;
import cn.gardavan.memore.ui.order_detail_experience.model.ContactViewBinder;
import cn.gardavan.memore.ui.order_detail_experience.model.ExperienceOrder;
import cn.gardavan.memore.ui.order_detail_experience.model.MemberViewBinder;
import cn.gardavan.memore.ui.order_detail_experience.model.OrderExperienceViewProvider;
import cn.gardavan.memore.ui.order_detail_experience.model.PrepareStatus;
import cn.gardavan.memore.ui.order_detail_experience.model.PrepareStatusViewBinder;
import cn.gardavan.memore.ui.order_detail_experience.model._OrderItemHeader;
import cn.gardavan.memore.ui.order_detail_experience.model._OrderItemHeaderViewBinder;
import cn.gardavan.memore.ui.pay.PayActivity;
import cn.gardavan.memore.ui.prepare.PrepareStatusActivity;
import cn.gardavan.memore.ui.ticket.TicketActivity;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * comments: 体验订单详情的Presenter
 */
public class ExperienceOrderDetailPresenter
        extends BasePresenter<ExperienceOrderDetailContract.IExperienceOrderDetailView, APIService, CacheService>
        implements OnOrderItemClickListener {


    /**
     * Backing list handed to the adapter; being final, the adapter keeps the same instance across
     * reloads.
     */
    private final Items mItems = new Items();

    private MultiTypeAdapter mAdapter;
    private ExperienceOrder mOrder;
    /**
     * Zero means not read yet; requestExperienceDetail fetches it from the view once and reuses it
     * on later reloads.
     */
    private int orderId;

    @Inject
    ExperienceOrderDetailPresenter(ExperienceOrderDetailContract.IExperienceOrderDetailView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);

        // Registers two broadcast action names; dealReceive reloads the order when either arrives,
        // including the one deleteExperienceOrder posts.
        mView.addAction("orderhaschanged", "PUSH_EVALUATE_SUCCESS");
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T result) {
        // Both actions trigger a full reload and the result payload is ignored.
        if (action.equals("orderhaschanged") || action.equals("PUSH_EVALUATE_SUCCESS")) {
            requestExperienceDetail();
        }
    }

    public MultiTypeAdapter getAdapter() {
        // Built once and reused; each registration maps a row class to its binder, and the
        // ActivityBean provider is later looked up by class to receive order status.
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(mItems);

            mAdapter.register(Error.class, new ErrorViewProvider());

            mAdapter.register(PrepareStatus.class, new PrepareStatusViewBinder(this));

            mAdapter.register(ExperienceOrder.ActivityBean.class, new OrderExperienceViewProvider(this));

            mAdapter.register(Contact.class, new ContactViewBinder());

            mAdapter.register(Member.class, new MemberViewBinder());

            mAdapter.register(_OrderItemHeader.class, new _OrderItemHeaderViewBinder());

            mAdapter.register(OtherService.class, new OtherViewProvider());

            mAdapter.register(OrderInfo.class, new OrderInfoViewProvider(1));
        }

        return mAdapter;
    }

    public void requestExperienceDetail() {
        if (orderId == 0) {
            orderId = mView.getOrderId();
        }

        // The first subscribeOn places the network call on the io scheduler; the later
        // subscribeOn(mainThread) only sets where the doOnSubscribe above it runs, so showLoading
        // runs on the main thread. observeOn delivers results on the main thread, where mItems and
        // the adapter are changed.
        Subscription subscription = mApiService.getActivityOrderDetail(orderId)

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

                        // doOnTerminate fires on completion or on error, so the loading view is
                        // dismissed in both cases.
                        mView.dismissLoading();
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new ResponseSubscriber() {

                    @Override
                    public void onResponse(Response response) {
                        // returnCode 1 counts as success; any other code replaces the list with
                        // one error row showing returnMsg and a retry button that re-runs this
                        // request.
                        if (response.returnCode == 1) {

                            mItems.clear();

                            parseExperienceData(response.returnData);

                            mAdapter.notifyDataSetChanged();

                        } else {

                            mItems.clear();

                            mItems.add(new Error(R.mipmap.ic_null, response.returnMsg, "重新加载", new Error.OnErrorRecallListener() {
                                @Override
                                public void onRecall(View v) {
                                    requestExperienceDetail();
                                }
                            }));

                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors build the same retry row as a failed return code, using the
                        // throwable's message as text.
                        super.onError(e);

                        mItems.clear();

                        mItems.add(new Error(R.mipmap.ic_null, e.getMessage(), "重新加载", new Error.OnErrorRecallListener() {
                            @Override
                            public void onRecall(View v) {
                                requestExperienceDetail();
                            }
                        }));

                        mAdapter.notifyDataSetChanged();
                    }
                });

        addSubscribe(subscription);
    }

    /**
     * Row order is preparation status, activity, up-top contact, other contacts, a header plus
     * services when any exist, then order info. Example: an order with Preparations and Activity
     * set, two TopContacts and no Service gives six rows: status, activity, up-top contact, two
     * contacts and the detail.
     */
    private void parseExperienceData(String returnData) {
        mOrder = JSON.parseObject(returnData, ExperienceOrder.class);

        mItems.clear();

        if (mOrder.Preparations != null) {
            mItems.add(mOrder.Preparations);
        }

        if (mOrder.Activity != null) {

            // The cast relies on getAdapter having registered OrderExperienceViewProvider for
            // ActivityBean; status is pushed in before the row is added so the row binds with this
            // order's values.
            OrderExperienceViewProvider providerByClass = (OrderExperienceViewProvider) mAdapter.getProviderByClass(ExperienceOrder.ActivityBean.class);

            providerByClass.setStatus(mOrder.OrderStatus);

            // Set only when present, so a provider value from an earlier load stays in place when
            // a reload has no ReturnData.
            if (mOrder.ReturnData != null) {
                providerByClass.setReturnData(mOrder.ReturnData);
            }

            mItems.add(mOrder.Activity);

        }

        mItems.add(mOrder.UpTopContact);
        mItems.addAll(mOrder.TopContacts);

        // The header is added only with a non-empty service list, so no empty section appears.
        if (!ListUtil.isEmpty(mOrder.Service)) {

            mItems.add(new _OrderItemHeader());

            mItems.addAll(mOrder.Service);

        }

        mItems.add(mOrder.Detail);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        // The row position is ignored; the order's activity id is passed as intentId.
        intent.putExtra("intentId", mOrder.Activity.Id);
        mView.startActivity(intent, ExperienceDetailActivity.class, false);
    }

    @Override
    public void onDeleteClick(int adapterPosition) {
        // Deletion runs only after the user confirms; the negative button just closes the dialog.
        new AlertDialog.Builder(mView.context())
                .setNegativeButton("取消", null)
                .setTitle("提示")
                .setMessage("你确定要删除该订单吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteExperienceOrder(mOrder.Id);
                    }
                })
                .show();
    }

    private void deleteExperienceOrder(int id) {
        // Same threading as the detail request. On success it broadcasts orderhaschanged, then
        // closes the screen; a failed code or error only shows a tip.
        Subscription subscription = mApiService.deleteExperienceOrder(id)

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
    public void onEvaluateClick(int position) {
        Intent intent = new Intent();

        // Passes both the order id and the activity id, with orderType fixed at 1 from this
        // screen.
        intent.putExtra("intentId", mOrder.Id);

        intent.putExtra("intent_id2", mOrder.Activity.Id);

        intent.putExtra("orderType", 1);

        mView.startActivity(intent, PushEvaluateActivity.class, false);
    }

    @Override
    public void onPayClick(int adapterPosition) {
        Intent intent = new Intent();

        // The order number comes from the activity bean and the price from Detail; this is the
        // only launch here that passes true as the last startActivity argument.
        intent.putExtra("order_number", mOrder.Activity.OrderNo);

        intent.putExtra("totalprice", mOrder.Detail.OrderPrice);

        intent.putExtra("booleanValue", false);

        mView.startActivity(intent, PayActivity.class, true);
    }

    @Override
    public void onRefundClick(boolean hasCommodity, int adapterPosition) {
        Intent intent = new Intent();

        intent.putExtra("order_number", mOrder.Activity.OrderNo);

        intent.putExtra("totalprice", mOrder.Detail.OrderPrice);

        // A zero price shows a tip instead of opening the after-sale screen; the intent is built
        // either way but used only when OrderPrice is nonzero.
        if (mOrder.Detail.OrderPrice == 0) {

            mView.Tips("当前支付金额为0，不能申请退款");

        } else {

            mView.startActivity(intent, AfterSaleActivity.class, false);
        }
    }

    @Override
    public void contractUs(int adapterPosition) {
        // ACTION_DIAL opens the dialer with ServiceNumber filled in rather than placing the call;
        // FLAG_ACTIVITY_NEW_TASK allows starting it from a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + mOrder.ServiceNumber));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mView.context().startActivity(intent);
    }

    @Override
    public void onPrepareClick() {
        Intent intent = new Intent();

        // Keyed by order number, like the pay and ticket launches.
        intent.putExtra("order_number", mOrder.Activity.OrderNo);

        mView.startActivity(intent, PrepareStatusActivity.class, false);
    }

    @Override
    public void onTicketClick(int position) {
        Intent intent = new Intent();

        // The activity name is sent as the ticket screen title along with the order number.
        intent.putExtra("order_number", mOrder.Activity.OrderNo);

        intent.putExtra("titleName", mOrder.Activity.Name);

        mView.startActivity(intent, TicketActivity.class, false);
    }
}
