/*
 * Drives order creation for a fixed list of cart commodities. It keeps the adapter rows (an
 * address slot at row 0, then the commodities), the chosen address, the freight and the balance
 * text, and updates the view from RxJava requests that run on the io scheduler and deliver on the
 * main thread. Picking or loading an address triggers a freight request. Ordering sends the
 * address, commodity ids and deduction, then opens payment or finishes when nothing is left to
 * pay. Each subscription is registered with addSubscribe in the base presenter.
 */
package cn.gardavan.memore.ui.order_create;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ListUtil;
import cn.valrarix.lib.utils.LogUtil;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Address;
import cn.gardavan.memore.common.provider.AddressViewProvider;
import cn.gardavan.memore.dialog.PayModeDialog;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.address.AddressListActivity;
import cn.gardavan.memore.ui.order_create.model.OrderCommodityViewProvider;
import cn.gardavan.memore.ui.order_list.OrderListActivity;
import cn.gardavan.memore.ui.pay.PayActivity;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.leeiidesu.paymodule.OnPayResultListener;
import com.leeiidesu.paymodule.PayHelper;
import com.leeiidesu.paymodule.PayResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CreateOrderPresenter extends BasePresenter<CreateOrderContract.ICreateOrderView, APIService, CacheService> implements OnItemClickListener, PayModeDialog.OnPayModeResultListener {
    private final List<ShopcartCommodity> commodities;
    /**
     * Goods sum computed once in the constructor; it never includes freight.
     */
    private final float totalPrice;
    /**
     * Row 0 always holds an Address, first a placeholder and later the real one, so the replacing
     * code checks that type before swapping it.
     */
    private Items mItems;
    private MultiTypeAdapter mAdapter;
    /**
     * Null until a default or picked address arrives, and reset to null when the selected address
     * is reported as updated.
     */
    private Address mAddress;
    private String mChannel;
    private String mOrderInfoJSON;
    /**
     * The balance is kept as the server's text and parsed only when getOwnDiscount is called.
     */
    private String ownDiscount;
    /**
     * Starts at 0 and is reset to 0 when the selected address is dropped.
     */
    private float mFreight;

    @Inject
    CreateOrderPresenter(CreateOrderContract.ICreateOrderView mView, APIService mApiService, CacheService mCacheService, List<ShopcartCommodity> commodities) {
        super(mView, mApiService, mCacheService);
        this.commodities = commodities;
        // Both actions are later delivered to dealReceive, which branches on their names.
        mView.addAction("address_result", "addressHasUpdate");
        mItems = new Items();
        mItems.add(new Address(true));
        mItems.addAll(commodities);
        totalPrice = getTotalPrice(commodities);
    }

    public Address getmAddress() {
        return mAddress;
    }

    /**
     * Serializes the commodity ids as a JSON array, e.g. ids 3 and 7 give "[3,7]".
     */
    public String getGoodsIds(){
        int[] ids = new int[commodities.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = commodities.get(i).Id;
        }
        return JSON.toJSONString(ids);
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getFreight() {
        return mFreight;
    }

    /**
     * Built on first call; the callbacks that call notifyItemChanged on mAdapter need this to have
     * run, which the fragment does during its setup.
     */
    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(mItems);
            mAdapter.register(Address.class, new AddressViewProvider(this));
            mAdapter.register(ShopcartCommodity.class, new OrderCommodityViewProvider());
        }
        return mAdapter;
    }

    void requestDefaultAddress() {
        // The request itself subscribes on the io scheduler.
        Subscription subscription = mApiService.requestDefaultAddress()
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
                        Log.d("Dana",response.returnData);
                        // Only the first returned address is used, and it replaces the placeholder
                        // in row 0 before the freight for it is requested.
                        if (response.returnCode==1){
                            List<Address> addresses = JSON.parseArray(response.returnData, Address.class);
                            if (!ListUtil.isEmpty(addresses)){
                                mAddress = addresses.get(0);
                                Object first=mItems.get(0);
                                if (first instanceof Address){
                                    mItems.remove(0);
                                    mItems.add(0,mAddress);
                                    mAdapter.notifyItemChanged(0);
                                    requestFreight();
                                }
                            }

                        }else
                            mView.TipsError(response.returnMsg);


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
        // Type 1 is the address row; its click opens the address list with the boolean flag set.
        if (type == 1) {
            Intent mIntent = new Intent();
            mIntent.putExtra("booleanValue", true);
            mView.startActivity(mIntent, AddressListActivity.class, false);
        }
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T receive) {
        // A delivered address becomes the selection, takes row 0 and gets its freight priced.
        if (action.equals("address_result")) {
            mAddress = (Address) receive;
            Object first = mItems.get(0);
            if (first instanceof Address) {
                mItems.remove(0);
                mItems.add(0, mAddress);
                mAdapter.notifyItemChanged(0);
                requestFreightByAddress(getGoodsIds(),mAddress.Id);
            }
        }else if(action.equals("addressHasUpdate")){
            Address address = (Address) receive;
            // Only an update to the currently selected address clears it; others are ignored.
            if(mAddress!=null && mAddress.Id==address.Id){
                mAddress.setNoAddress(true);
                mAdapter.notifyItemChanged(0);
                // Sets the field and shows the free-freight label in one step, since the
                // assignment yields 0.
                mView.setFreight(mFreight = 0);
                mAddress = null;
            }
        }
    }

    /**
     * Prices the given goods for the given address id on the server.
     */
    private void requestFreightByAddress(String goodsIds,int id) {
        Subscription subscription = mApiService.requestFreight(goodsIds,id)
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
                        if (response.returnCode==1){
                            JSONObject jsonObject = JSON.parseObject(response.returnData);
                            float goodsPrice=jsonObject.getFloat("PayPrice");
                            float freight=jsonObject.getFloat("Freight");
                            // The view receives PayPrice plus Freight and takes its own typed
                            // deduction off that.
                            mView.setPrice(goodsPrice+freight);
                            mView.setFreight(mFreight = freight);
                        }else {
                            // On failure the previous freight stays in mFreight.
                            mView.TipsError(response.returnMsg+" 运费计算失败,请切换地址重试,否则以付款时价格为主");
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
     * Sums price times count, e.g. 12.5 × 2 plus 3 × 1 gives 28.
     */
    public float getTotalPrice(List<ShopcartCommodity> commodities) {
        float totalPrice = 0;
        for (ShopcartCommodity cg : commodities) {

            totalPrice = totalPrice + cg.Price * cg.Count;

        }
        return totalPrice;
    }

    public void payment(float discount,float total) {
        createOrder(discount,total);
    }


    @Override
    public void onPayModeResult(String channel) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * 创建订单
     */
    private void createOrder(float discount,float total) {
        // Computed before the request so the callback sees a fixed value: total 28, discount 5,
        // freight 10 give 33.
        final float payable = total - discount + mFreight;
        // The server gets the address id, the commodity ids as JSON and the deduction.
        Subscription subscription = mApiService.createOrder(mAddress.Id, getCommodityIds(),discount)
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
                        if (response.returnCode ==1) {
                            String orderNo=response.returnData;
                            // Broadcasts a negative count equal to the number of ordered
                            // commodities, then a cart-closing signal.
                            postBroadcast("changeCartNUmber", new Response(-commodities.size()));
                            postBroadcast("isNeedCloseCart",null);
                            Intent intent=new Intent();
                            intent.putExtra("order_number",orderNo);
                            intent.putExtra("totalprice",payable);
                            intent.putExtra("booleanValue",true);
                            // A payable of exactly 0 skips the payment screen and finishes with a
                            // success tip.
                            if (payable!=0) {
                                mView.startActivity(intent, PayActivity.class, true);
                            }else {
                                mView.Tips("商品购买成功");
                                mView.finishActivity();
                            }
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
     * 提交支付
     */
    private void createPay(String channel, String orderMo) {
        // The chosen channel is stored before the server call that prepares payment for the order.
        mChannel=channel;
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
                            {
                                // The returned payment data is handed to PayHelper with the view's
                                // context cast to an Activity.
                                PayHelper.getInstance().startPay(((Activity)mView.context()),channel,response.returnData, new OnPayResultListener() {
                                    @Override
                                    public void onResult(PayResult payResult) {
                                        LogUtil.e("TAG", JSON.toJSONString(payResult));
                                        mView.showLoading();
                                        // Whatever the result, the loader shows for 2000 ms; ticks
                                        // each second do nothing, and on finish the order list
                                        // opens with position 1.
                                        CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
                                            @Override
                                            public void onTick(long l) {

                                            }

                                            @Override
                                            public void onFinish() {


                                                mView.dismissLoading();
                                                Intent BackData=new Intent();
                                                BackData.putExtra("position",1);
                                                mView.startActivity(BackData, OrderListActivity.class,true);
                                            }
                                        };
                                        countDownTimer.start();
                                    }
                                });
                            }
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

    private String getCommodityIds() {
        int[] ids = new int[commodities.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = commodities.get(i).Id;
        }
        return JSON.toJSONString(ids);
    }

    /**
     * Without a selected address no freight request is sent.
     */
    void requestFreight() {
        if(mAddress!=null) {
            requestFreightByAddress(getGoodsIds(), mAddress.Id);
        }
    }

    public void requestFund() {
        getFund();
    }

    /**
     * Fetches the spendable balance, shows it and keeps its text for later checks.
     */
    void getFund() {
        Subscription subscription = mApiService.getFundOver()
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
                        Log.d("Dana",response.returnData);
                        if (response.returnCode==1){
                            ownDiscount=response.returnData;
                            mView.showDiscount(ownDiscount);
                        }else if (response.returnCode== 403){
                            mView.TipsError("服务器超时");
                        } else
                            mView.TipsError(response.returnMsg);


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
     * Parses the stored balance text; it throws when that text is missing or not a number.
     */
    public Float getOwnDiscount(){
        return Float.parseFloat(ownDiscount);
    }

}
