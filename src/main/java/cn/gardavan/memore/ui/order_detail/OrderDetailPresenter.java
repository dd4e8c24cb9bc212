/*
 * Presents an order's detail screen as a list of mixed row types. The constructor seeds the list
 * with a loading row, and getAdapter registers one view provider per row class: experience
 * providers when the order type is 1, goods providers otherwise. requestOrderDetail then fetches
 * the order, clears the list and rebuilds it from the parsed JSON. The parsed Order and its
 * service number are kept for the button handlers, which dial the number, open a pay-channel
 * dialog, confirm receipt, send a delivery reminder, or delete the order after a confirmation
 * dialog. Every network call runs on the IO scheduler, delivers on the main thread and is
 * registered with addSubscribe. getAdapter must run before any detail response arrives, because
 * the response and parse steps both use mAdapter.
 */
package cn.gardavan.memore.ui.order_detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.i.OnOrderButtonClickListener;
import cn.gardavan.memore.common.i.OnOrderItemClickListener;
import cn.gardavan.memore.common.model.ItemDividers;
import cn.gardavan.memore.common.model.Loading;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.common.provider.ItemDividersViewProvider;
import cn.gardavan.memore.common.provider.LoadingViewProvider;
import cn.gardavan.memore.dialog.PayModeDialog;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.evaluate.PushEvaluateActivity;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.experience_signup.model.OtherService;
import cn.gardavan.memore.ui.express.ExpressActivity;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.order_detail.model.Express;
import cn.gardavan.memore.ui.order_detail.model.Order;
import cn.gardavan.memore.ui.order_detail.model.OrderAction;
import cn.gardavan.memore.ui.order_detail.model.OrderHeader;
import cn.gardavan.memore.ui.order_detail.model.OrderInfo;
import cn.gardavan.memore.ui.order_detail.model.OrderNo;
import cn.gardavan.memore.ui.order_detail.provider.AddressBeanViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.ExpressViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.OrderActionViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.OrderCommodityViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.OrderExperienceViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.OrderHeaderViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.OrderInfoViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.OrderNoViewProvider;
import cn.gardavan.memore.ui.order_detail.provider.OtherViewProvider;
import cn.gardavan.memore.ui.order_detail_taste.model.TasteOrderDetail;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.IOrderDetailView, APIService, CacheService>
        implements OnItemClickListener, OnOrderItemClickListener, OnOrderButtonClickListener {
    /**
     * Backing list for the adapter. It is cleared and refilled on each successful detail response,
     * and the positions passed to the click handlers index into it.
     */
    private final Items mItems;
    /**
     * Created lazily by getAdapter. The parse methods look up providers from it, so it must exist
     * before a response is handled.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * Sent with the detail requests and the delivery reminder. The delete calls take ids from the
     * parsed Order instead.
     */
    private final int orderId;
    /**
     * Last parsed order. It stays null until the first successful detail response, and the pay,
     * confirm and delete handlers read it.
     */
    private Order mOrder;
    /**
     * A value of 1 selects the experience-order layout and endpoints; any other value selects the
     * goods path.
     */
    private final int orderType;
    private String mServiceNumber;//客服电话

    /**
     * ints must hold at least two values: ints[0] is the order id and ints[1] is the order type.
     * With fewer, the array access throws.
     */
    @Inject
    OrderDetailPresenter(OrderDetailContract.IOrderDetailView mView, APIService mApiService, CacheService mCacheService, int... ints) {
        super(mView, mApiService, mCacheService);
        // Registering this action is what lets dealReceive react when the evaluation-posted
        // broadcast arrives.
        mView.addAction("PUSH_EVALUATE_SUCCESS");
        this.orderId = ints[0];
        this.orderType = ints[1];
        mItems = new Items();
        // A single Loading row shows progress until the first successful response clears it.
        mItems.add(new Loading());
    }

    /**
     * The base class handles the action first. A success tip is then shown only for the evaluation
     * action registered in the constructor.
     */
    @Override
    public <T extends Parcelable> void dealReceive(String action, T t) {
        super.dealReceive(action, t);

        if ("PUSH_EVALUATE_SUCCESS".equals(action)){
            mView.Tips("评价成功");
        }
    }

    /**
     * Builds the adapter once and returns the same instance afterwards. Both order types also
     * register the shared order-number, loading, divider, info, error and action providers. Every
     * class placed into mItems needs a provider registered here.
     */
    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(mItems);
            if (orderType == 1) { //体验订单
                mAdapter.register(Order.ActivityBean.class, new OrderExperienceViewProvider(this));
                mAdapter.register(OtherService.class, new OtherViewProvider());
                mAdapter.register(OrderHeader.class, new OrderHeaderViewProvider());
            } else {
                mAdapter.register(Express.class, new ExpressViewProvider(null));
                mAdapter.register(TasteOrderDetail.AddressBean.class, new AddressBeanViewProvider());
                mAdapter.register(ShopcartCommodity.class, new OrderCommodityViewProvider(this));
            }
            mAdapter.register(OrderNo.class, new OrderNoViewProvider());
            mAdapter.register(Loading.class, new LoadingViewProvider());
            mAdapter.register(ItemDividers.class, new ItemDividersViewProvider());
            mAdapter.register(OrderInfo.class, new OrderInfoViewProvider(orderType));
            mAdapter.register(cn.gardavan.memore.common.model.Error.class, new ErrorViewProvider());
            mAdapter.register(OrderAction.class, new OrderActionViewProvider(this));
        }
        return mAdapter;
    }

    //解析数据
    private void parseCommodityData(String returnData) {
        // Adds the goods-order rows in display order: express (conditional), address, divider,
        // order number, one row per commodity, divider, detail info, then the action row if
        // OrderAction says it should show.
        mOrder = JSON.parseObject(returnData, Order.class);
        mServiceNumber = mOrder.ServiceNumber;
        // The express row needs the order status to be at least 2. For example, status 1 skips it
        // and status 3 adds it with the express status and track number.
        if (mOrder.OrderStatus >= 2 ) mItems.add(new Express(mOrder.Express.Status,mOrder.TrackNumber));
        mItems.add(mOrder.address);
        mItems.add(new ItemDividers());
        mItems.add(new OrderNo(mOrder.OrderNo));
        mItems.addAll(mOrder.commodity);
        mItems.add(new ItemDividers());
        mItems.add(mOrder.Detail);
        OrderAction orderAction = new OrderAction(mOrder.OrderStatus,orderType);
        if (orderAction.isShow()){
            mItems.add(orderAction);
        }
        // The cast relies on getAdapter having registered an OrderCommodityViewProvider, which it
        // does only when the order type is not 1.
        OrderCommodityViewProvider providerByClass = (OrderCommodityViewProvider) mAdapter.getProviderByClass(ShopcartCommodity.class);
        // One provider instance draws every commodity row, so this flag turns their action on or
        // off together. It is on only at status 3.
        providerByClass.setShowAction(mOrder.OrderStatus == 3);
    }

    private void parseExperienceData(String returnData) {
        // The experience rows are order number, activity, divider, an extra-services header plus
        // one row per service, detail info and the action row.
        mOrder = JSON.parseObject(returnData, Order.class);
        mServiceNumber = mOrder.ServiceNumber;
        mItems.add(new OrderNo(mOrder.Activity.OrderNo));
        mItems.add(mOrder.Activity);
        mItems.add(new ItemDividers());
        // Both the header and the service rows are skipped when the service list is empty, so no
        // bare header appears.
        if (!ListUtil.isEmpty(mOrder.Service)) {
            mItems.add(new OrderHeader("服务增项"));
            mItems.addAll(mOrder.Service);
        }
        mItems.add(mOrder.Detail);
        OrderAction orderAction = new OrderAction(mOrder.OrderStatus,orderType);
        if (orderAction.isShow()){
            mItems.add(orderAction);
        }
        OrderExperienceViewProvider providerByClass = (OrderExperienceViewProvider) mAdapter.getProviderByClass(Order.ActivityBean.class);
        // The activity row shows its action only at status 1, whereas the goods path enables its
        // rows' action at status 3.
        providerByClass.setShowAction(mOrder.OrderStatus == 1);
    }

    /**
     * Flag 0 opens express tracking. The row at position is cast to Express, and its track number
     * is passed as the jsonObject extra. Other flags do nothing.
     */
    @Override
    public void onItemClick(int position, int flag) {
        switch (flag) {
            case 0: //查看快递
                Express express = (Express) mItems.get(position);
                // A null row or a missing track number shows an error tip instead of opening the
                // tracking screen.
                if (express != null && express.getTrackNumber() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("jsonObject", express.getTrackNumber());
                    mView.startActivity(intent, ExpressActivity.class, false);
                } else {
                    mView.TipsError("哎呀,你的快递跑到火星去了");
                }
                break;
        }
    }

    /**
     * Chooses the detail endpoint by order type. confirmRec also calls it to reload the list after
     * a successful confirmation.
     */
    void requestOrderDetail() {
        if (orderType == 1) {
            requestActivityOrderDetail();
        } else {
            requestGoodsOrderDetail();
        }
    }


    /**
     * On returnCode 1 the list is cleared before parsing, so the loading row or rows from an
     * earlier load don't remain. Any other code, or a thrown error, shows the server or exception
     * message as an error tip and leaves the list as it was.
     */
    private void requestGoodsOrderDetail() {
        Subscription subscription = mApiService.getGoodsOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            mItems.clear();
                            parseCommodityData(response.returnData);
                            // The whole list was replaced, so every row is redrawn rather than
                            // individual positions being notified.
                            mAdapter.notifyDataSetChanged();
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

    /**
     * Follows the same flow as the goods request, but calls the activity endpoint and parses with
     * the experience layout.
     */
    private void requestActivityOrderDetail() {
        Subscription subscription = mApiService.getActivityOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            mItems.clear();
                            parseExperienceData(response.returnData);
                            mAdapter.notifyDataSetChanged();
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

    /**
     * Opens the detail screen for the tapped row's item and passes its Id as intentId. Experience
     * orders go to the activity screen, other orders to the goods screen. The row at position must
     * be of the matching class for the cast to succeed.
     */
    @Override
    public void onItemClick(int position) {
        if (orderType == 1) {
            Order.ActivityBean activityBean = (Order.ActivityBean) mItems.get(position);
            Intent intent = new Intent();
            intent.putExtra("intentId", activityBean.Id);
            mView.startActivity(intent, ExperienceDetailActivity.class, false);
        } else {
            ShopcartCommodity commodity = (ShopcartCommodity) mItems.get(position);
            Intent intent = new Intent();
            intent.putExtra("intentId", commodity.Id);
            mView.startActivity(intent, GoodsDetailActivity.class, false);
        }
    }

    /**
     * Passes the evaluate screen the order's id, the tapped item's Id and the order type. The
     * order id comes from Id for experience orders and from OrderId for goods orders.
     */
    @Override
    public void onEvaluateClick(int position) {
        Intent intent = new Intent();
        if (orderType == 1) {
            Order.ActivityBean activityBean = (Order.ActivityBean) mItems.get(position);
            intent.putExtra("intentId", mOrder.Id);
            intent.putExtra("intent_id2", activityBean.Id);
            intent.putExtra("orderType", orderType);
        } else {
            ShopcartCommodity commodity = (ShopcartCommodity) mItems.get(position);
            intent.putExtra("intentId", mOrder.OrderId);
            intent.putExtra("intent_id2", commodity.Id);
            intent.putExtra("orderType", orderType);
        }
        mView.startActivity(intent,PushEvaluateActivity.class,false);
    }

    @Override
    public void onPrepareClick() {

    }

    @Override
    public void onTicketClick(int position) {

    }

    @Override
    public void onDeleteClick(int position) {

    }

    @Override
    public void onPayClick(int position) {

    }

    @Override
    public void onRefundClick(boolean isShowing, int position) {

    }

    @Override
    public void contractUs(int position) {

    }


    /**
     * Routes positive action codes from the action row: 1 opens payment, 2 and 3 dial customer
     * service, 4 sends a delivery reminder and 5 confirms receipt. Other codes do nothing.
     */
    @Override
    public void onPositiveClick(int action) {
        switch (action) {
            case 1:
                toPayment();
                break;
            case 2:
                contractUs();
                break;
            case 3:
                contractUs();
                break;
            case 4://提醒发货
                mind();
                break;
            case 5: //确认收货
                confirmRec();
                break;
        }
    }

    /**
     * Confirms receipt by order number, with the loading indicator shown from subscription until
     * termination.
     */
    private void confirmRec() {
        Subscription subscription = mApiService.confirmCommodity(mOrder.OrderNo)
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
                            // Reloading rebuilds the rows from the server, so the status-dependent
                            // express and action rows are brought up to date.
                            requestOrderDetail();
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

    /**
     * Sends a delivery reminder for orderId under the same loading indicator. It only shows a tip
     * and does not reload the list.
     */
    private void mind() {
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

    /**
     * Dials the service number saved from the last parsed order. NEW_TASK is set because the start
     * goes through the view's context, which need not be an Activity.
     */
    private void contractUs() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mServiceNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.context().startActivity(intent);
    }

    /**
     * Shows the pay-mode dialog and, once a channel is chosen, creates a payment for the current
     * order number.
     */
    private void toPayment() {
        new PayModeDialog(mView.context(), new PayModeDialog.OnPayModeResultListener() {
            @Override
            public void onPayModeResult(String payChannel) {
                createPay(payChannel, mOrder.OrderNo);
            }
        }).show();
    }

    /**
     * Creates a payment for the channel and order number under the loading indicator. On success
     * it reads the PingppJson field from the returned data; otherwise it shows the error message.
     */
    private void createPay(String payChannel, String orderNo) {
        Subscription subscribe = mApiService.createPay(payChannel, orderNo)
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
                            String s = JSON.parseObject(response.returnData).getString("PingppJson");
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
        addSubscribe(subscribe);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Handles negative action codes from the action row: -3 and -1 each open a confirmation dialog
     * before deleting. Other codes do nothing.
     */
    @Override
    public void onNegativeClick(int action) {
        switch (action) {
            case -3: //删除订单
                deleteOrder();
                break;
            case -1: //取消订单
                cancelOrder();
                break;
        }
    }

    /**
     * Only the positive button triggers a delete. It uses the experience endpoint with the order's
     * Id for type 1, and the goods endpoint with its OrderId otherwise.
     */
    private void deleteOrder() {
        new AlertDialog.Builder(mView.context())
                .setNegativeButton("取消", null)
                .setTitle("提示")
                .setMessage("你确定要删除该订单吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                if (orderType == 1) {
                    deleteExperienceOrder(mOrder.Id);
                } else {
                    deleteCommodityOrder(mOrder.OrderId);
                }

            }
        }).show();
    }

    /**
     * On success it shows a tip, broadcasts delete_experience_order with no payload and closes
     * this screen. On failure the screen stays open with an error tip.
     */
    private void deleteExperienceOrder(int id) {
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
                            mView.Tips("取消成功!");
                            postBroadcast("delete_experience_order", null);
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

    /**
     * The parameter shadows the orderId field, so the value sent is the OrderId passed in from the
     * parsed order. Success broadcasts DELETE_TASTE_ORDER and closes the screen.
     */
    private void deleteCommodityOrder(int orderId) {
        Subscription subscription = mApiService.deleteCommodityOrder(orderId)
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
                            postBroadcast("DELETE_TASTE_ORDER", null);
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

    /**
     * Runs the same confirmation and delete flow as deleteOrder, with the same dialog text and
     * endpoints.
     */
    private void cancelOrder() {
        new AlertDialog.Builder(mView.context()).setNegativeButton("取消", null).setTitle("提示").setMessage("你确定要删除该订单吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                if (orderType == 1) {
                    deleteExperienceOrder(mOrder.Id);
                } else {
                    deleteCommodityOrder(mOrder.OrderId);
                }
            }
        }).show();
    }

    /**
     * Returns the order type given at construction, where 1 selects the experience layout.
     */
    public int getType() {
        return orderType;
    }
}
