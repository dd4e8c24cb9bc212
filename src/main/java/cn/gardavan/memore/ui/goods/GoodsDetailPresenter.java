/*
 * Drives a goods detail screen: it loads one commodity by the id fixed at construction, keeps the
 * parsed Commodity and the designer follow flag, and hands results to the view. Each network
 * action builds an RxJava chain that runs the API call on the io scheduler, delivers on the main
 * thread, shows TipsError on failure and is registered with addSubscribe. requestGoodsDetail has
 * to succeed before commodityCollection, the three text pages and seeModeEvaluate, which read
 * mCommodity without a null check. Cart counts flow from requestShoppingCartNumber through the
 * changeCartNUmber broadcast back into dealReceive, which updates the badge view.
 */
package cn.gardavan.memore.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.ListUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.animator.ViewAnimator;
import cn.gardavan.memore.common.model.Commodity;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.ar.ArActivity;
import cn.gardavan.memore.ui.designer.DesignerActivity;
import cn.gardavan.memore.ui.evaluate.EvaluateActivity;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivity;
import cn.gardavan.memore.ui.simple.SimpleExhibitionActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 商品详情
 */

public class GoodsDetailPresenter
       extends BasePresenter<GoodsDetailContract.IGoodsDetailView, APIService, CacheService> {

    /**
     * Set only by a successful requestGoodsDetail and null until then; likeCommodity and
     * unlikeCommodity later change its isLike flag in place.
     */
    private Commodity mCommodity;

    /**
     * Boxed, so it stays null until the detail response sets it from IsFocus; afterwards the
     * follow calls and the focus_change broadcast change it.
     */
    private Boolean isFocus;

    /**
     * Fixed at construction and used for the detail, cart, like and share requests, so these work
     * before mCommodity is loaded.
     */
    private final int commodityId;

    /**
     * When true, toShoppingCart finishes this screen instead of opening the cart.
     */
    private final boolean isCartToThis;

    /**
     * Registers changeCartNUmber and focus_change with the view; these are the two action names
     * dealReceive branches on.
     */
    @Inject
    GoodsDetailPresenter(GoodsDetailContract.IGoodsDetailView mView, APIService apiService,
                         CacheService cacheService,int commodityId,boolean isCartToThis) {
        super(mView, apiService, cacheService);
        this.isCartToThis = isCartToThis;
        mView.addAction("changeCartNUmber", "focus_change");
        this.commodityId = commodityId;
    }

    /**
     * 进入AR界面
     */
    public void ar(){
        // The AR screen needs a loaded commodity with at least one VR picture; otherwise only a
        // tip is shown.
        if (mCommodity == null || ListUtil.isEmpty(mCommodity.VrPictures))
        {
            mView.Tips("该商品没有AR视角");
            return;
        }
        Intent intent=new Intent();
        // The cast requires VrPictures to be an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        intent.putStringArrayListExtra("StringArray", (ArrayList<String>) mCommodity.VrPictures);
        mView.startActivity(intent, ArActivity.class,false);
    }


    /**
     * 添加商品到购物车
     * */
    void addToShoppingCart(){
        // On success the cart total is fetched again from the server instead of being adjusted
        // locally, so the badge follows what requestShoppingCartNumber returns.
        Subscription subscription = mApiService.addToShoppingCart(commodityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // In RxJava 1, doOnSubscribe runs on the scheduler of the next subscribeOn
                        // below it, so the mainThread subscribeOn that follows puts showLoading on
                        // the UI thread while the request itself still runs on io.
                        mView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // doOnTerminate fires on both completion and error, so the loading
                        // indicator is dismissed on either path.
                        mView.dismissLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // returnCode 1 is the only success value checked here; any other code
                        // shows returnMsg and leaves state unchanged.
                        if (response.returnCode==1)
                        {
                            requestShoppingCartNumber();
                        }
                        else
                        {
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                    }
                });
        // Registered with the base presenter like every other request in this class.
        addSubscribe(subscription);
    }

    /**
     * 关注设计师
     * */
    void designerFocus(){
        // Does nothing until both the commodity and its designer are loaded, since the designer Id
        // is needed for the request.
        if(mCommodity==null||mCommodity.Desginer==null)
            return;
        Subscription subscription = mApiService.focusDesigner(mCommodity.Desginer.Id)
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
                        if (response.returnCode==1)
                        {
                            // The local flag and the view change only after the server confirms
                            // the follow.
                            isFocus = true;
                            mView.updateFocus(true);
                        }
                        else
                        {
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
     * 取消关注设计师
     * */
    void designerUnFocus(){
        if (mCommodity == null || mCommodity.Desginer == null)
        {
            return;
        }
        Subscription subscription = mApiService.unfocusDesigner(mCommodity.Desginer.Id)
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
                        if (response.returnCode==1)
                        {
                            isFocus  =false;
                            mView.updateFocus(false);
                        }
                        else
                        {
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
     * 商品收藏
     * */
    void commodityCollection(){
        // Chooses the request from the cached isLike flag; mCommodity is read without a null
        // check, so the detail must already be loaded.
        if (mCommodity.isLike)
        {
            unlikeCommodity(commodityId);
        }
        else
        {
            likeCommodity(commodityId);
        }

    }

    private void likeCommodity(int commodityId) {
        Subscription subscription = mApiService.likeCommodity(commodityId)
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
                        if (response.returnCode==1)
                        {
                            // Flipping the cached flag makes the next commodityCollection call
                            // send the opposite request.
                            mCommodity.isLike = true;
                            mView.notifyLike(true);
                        }
                        else
                        {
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
    private void unlikeCommodity(int commodityId) {
        Subscription subscription = mApiService.unlikeCommodity(commodityId)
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
                        if (response.returnCode==1)
                        {
                            mCommodity.isLike = false;
                            mView.notifyLike(false);
                        }
                        else
                        {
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
     * 请求商品详情
     * */
    void requestGoodsDetail(){
        // Unlike the user actions, no loading indicator is shown; the content layout appears only
        // after a successful parse.
        Subscription subscription = mApiService.requestGoodsDetail(commodityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode==1)
                        {
                            // returnData is a JSON object whose Commodity key holds the commodity
                            // and whose IsFocus key holds the follow flag.
                            JSONObject jsonObject = JSON.parseObject(response.returnData);
                            mCommodity = jsonObject.getObject("Commodity", Commodity.class);
                            isFocus = jsonObject.getBoolean("IsFocus");
                            mView.updateUi(mCommodity,isFocus);
                            mView.showContentLayout();
                        }
                        else
                        {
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
     * 退换政策
     * */
    void returnPolicy(){
        // Opens the plain text page with the return policy; mCommodity and its other block must
        // both be set.
        startToSimple("退换政策",mCommodity.other.ReturnPolicy);
    }

    /**
     * 产品信息
     * */
    void productInformation(){
        startToSimple("产品信息",mCommodity.other.CommodityInfo);
    }

    /**
     * 特别说明
     * */
    void specialNote(){
        startToSimple("特别说明",mCommodity.other.Note);
    }

    public String getCall() {
        // Returns null before the detail is loaded, otherwise the Call value from the commodity's
        // other block.
        return mCommodity==null?null:mCommodity.other.Call;
    }

    /**
     * Shared by the three text pages; title and body travel as the titleName and content_text
     * extras.
     */
    private void startToSimple(String title,String content){
        Intent intent=new Intent();
        intent.putExtra("titleName",title);
        intent.putExtra("content_text",content);
        mView.startActivity(intent,SimpleExhibitionActivity.class,false);
    }

    /**
     * 进入设计师详情
     * */
    void toDesignerActivity(){
        // Does nothing until the designer is known, since its Id is the only extra passed.
        if (mCommodity == null || mCommodity.Desginer == null)
        {
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("intentId",mCommodity.Desginer.Id);
        mView.startActivity(intent,DesignerActivity.class,false);
    }

    /**
     * 更新购物车数量
     * */
    void requestShoppingCartNumber(){
        // Every outcome posts changeCartNUmber: the parsed count on success and 0 on a failure
        // code or an error.
        Subscription subscription = mApiService.requestShoppingCartNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode==1)
                        {
                            // returnData is parsed as a decimal integer; a non-numeric value
                            // throws NumberFormatException.
                            Integer number = Integer.valueOf(response.returnData);
                            postBroadcast("changeCartNUmber",new Response(number));
                        }
                        else
                        {
                            mView.TipsError(response.returnMsg);
                            // Posting 0 means listeners still get a changeCartNUmber event after a
                            // failed request.
                            postBroadcast("changeCartNUmber",new Response(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                        postBroadcast("changeCartNUmber",new Response(0));
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public <T extends Parcelable> void dealReceive(String action, T result) {
        // Base handling runs first, then the two actions this presenter registered.
        super.dealReceive(action, result);
        if(action.equals("changeCartNUmber"))
        {
            Response response = (Response) result;
            // The current badge text is the base for relative changes; empty text counts as 0.
            String oldNumber = mView.getNumberView().getText().toString();
            // Example: with the badge at 5, a code of 3 sets 3, a code of -2 gives 5 + -2 = 3, and
            // a code of 0 leaves 5.
            Integer oldValue = TextUtils.isEmpty(oldNumber) ? 0 : Integer.valueOf(oldNumber);
            // a positive code is the new total, otherwise it is added to the shown number
            notifyMessageNumber(response.returnCode > 0 ? response.returnCode : oldValue + response.returnCode);
        }
        else if(action.equals("focus_change"))
        {
            Response response = (Response) result;
            // A focus_change code of 0 marks the designer as followed; any other code marks it
            // unfollowed.
            if (response.returnCode == 0)
            {
                isFocus = true;
                mView.updateFocus(true);
            }
            else
            {
                isFocus = false;
                mView.updateFocus(false);
            }
        }
    }

    /**
     * Caps the shown count at 99, hides the view when it is 0 and plays a 500 ms bounce on every
     * call. Example: 150 shows 99; 0 sets the text to 0 but hides the view.
     */
    private void notifyMessageNumber(final int number){
        int count=number;
        if(count>=100){
            count=99;
        }
        final TextView view = mView.getNumberView();
        if(count==0)
            view.setVisibility(View.GONE);
        else
            view.setVisibility(View.VISIBLE);
        view.setText(String.valueOf(count));
        ViewAnimator.animate(view).bounce().duration(500).start();
    }

    /**
     * Unboxes the field, so it should be called only after the detail response has set it.
     */
    public boolean isFocus() {
        return isFocus;
    }

    /**
     * 分享
     * */
    public void share(){
        // Each share field has a fallback: a fixed title without a commodity, a fixed description
        // when the designer has no Idea, and the bundled default image when there is no Cover.
        String title = mCommodity == null ? "你的好友推荐给你一个好东西" : mCommodity.Name;
        String desc = mCommodity != null && mCommodity.Desginer != null
                      && !TextUtils.isEmpty(mCommodity.Desginer.Idea)
                      ? mCommodity.Desginer.Idea
                      : "一起,活成想要的样子";
        // The share link embeds commodityId rather than the loaded commodity's Id, so it can be
        // built before the detail loads.
        String targetUrl = String.format(Locale.CHINA,"%s/Home/Share?id=%d&type=2",
                                         "http://www.shop.example",commodityId);
        String url = mCommodity != null && !TextUtils.isEmpty(mCommodity.Cover)
                     ? mCommodity.Cover:null;
        // The view's context is cast to Activity, so it must be one; the panel offers four share
        // targets and reports back through the listener.
        new ShareAction((Activity) mView.context())
                .withMedia(new UMWeb(
                        targetUrl,
                        title,
                        desc,
                        url==null?new UMImage(mView.context(), R.mipmap.ic_default_small):new UMImage(mView.context(),url)))
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    // Nothing is shown when sharing starts; only result, error and cancel give
                    // feedback.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        mView.Tips("分享成功!");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        throwable.printStackTrace();
                        mView.TipsError("对不起,分享失败!");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        mView.Tips("分享取消");
                    }
                })
                .open();
    }

    /**
     * 查看评价
     * */
    void seeModeEvaluate(){
        // Reads mCommodity.Id without a null check, so the detail must be loaded; type_intent is
        // passed as 2.
        Intent intent=new Intent();
        intent.putExtra("intentId", mCommodity.Id);
        intent.putExtra("type_intent", 2);
        mView.startActivity(intent,EvaluateActivity.class,false);
    }

    /**
     * 进入购物车
     * */
    void toShoppingCart(){
        // Reached from the cart, so this screen closes instead of opening another cart screen.
        if (isCartToThis) {
            mView.finishActivity();
            return;
        }
        // needLogin() comes from the base presenter; when it is true the login screen opens
        // instead of the cart.
        if(needLogin())
            mView.startActivity(LoginActivity.class,false);
        else
            mView.startActivity(ShoppingCartActivity.class,false);
    }

}
