/*
 * Loads the taste feed, turns it into a flat multi-type list and handles taps on its rows. The
 * constructor first fills the list from JSON saved in preferences. requestTasteList then fetches
 * through the caching layer, saves the returned JSON and rebuilds the list the same way. Each idea
 * becomes a title row followed by its designers, and a designer with exactly one commodity is
 * replaced by its converted child item. Follow actions call the API, mark every matching designer
 * row and broadcast the change.
 */
package cn.gardavan.memore.ui.main_taste;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.PreferenceHelper;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.common.i.OnDesignerClickListener;
import cn.gardavan.memore.common.i.OnGoodsClickListener;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Commodity;
import cn.gardavan.memore.common.model.Designer;
import cn.gardavan.memore.common.model.Idea;
import cn.gardavan.memore.common.provider.GoodsListViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.designer.DesignerActivity;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.main_recommend.model.NdTitle;
import cn.gardavan.memore.ui.main_recommend.model.NdTitleViewProvider;
import cn.gardavan.memore.ui.main_taste.model.DesignerLeft;
import cn.gardavan.memore.ui.main_taste.model.DesignerLeftViewProvider;
import cn.gardavan.memore.ui.main_taste.model.DesignerRight;
import cn.gardavan.memore.ui.main_taste.model.DesignerRightViewProvider;

import com.alibaba.fastjson.JSON;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.Reply;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TastePresenter extends BasePresenter<TasteContract.ITasteView, APIService, CacheService>
        implements OnGoodsClickListener, OnDesignerClickListener, OnItemClickListener {


    /**
     * Preference key for the last successful feed JSON, which is read back during construction.
     */
    private final String CACHE_TASTE = "cache_taste";
    private final Items mItems;
    private final MultiTypeAdapter mAdapter;
    /**
     * True while the current request already bypasses the cache. This stops the failure path from
     * retrying more than once.
     */
    private boolean isNoCache;
    /**
     * Running count of converted single-commodity designers, passed to convertToChild. It resets
     * to 0 only at the start of each parse, not for each idea.
     */
    private int itemType;

    @Inject
    TastePresenter(TasteContract.ITasteView mView, APIService mApiService, CacheService mCache) {
        super(mView, mApiService, mCache);
        mItems = new Items();
        mAdapter = new MultiTypeAdapter(mItems);

        // mAdapter must exist before loadCacheData runs, because parsing ends with
        // notifyDataSetChanged on it.
        mAdapter.register(Designer.class, new GoodsListViewProvider(this, this));
        mAdapter.register(DesignerRight.class, new DesignerRightViewProvider(this, this));
        mAdapter.register(DesignerLeft.class, new DesignerLeftViewProvider(this, this));
        mAdapter.register(NdTitle.class, new NdTitleViewProvider());


        loadCacheData();
    }

    private void loadCacheData() {
        // With no saved feed the list stays empty until the network response arrives.
        String data = PreferenceHelper.getString(CACHE_TASTE, null);
        if (data != null) {
            parseDataAndViewUi(data);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onGoodsClick(Commodity data) {
        Intent intent = new Intent();
        // Uses the extra key intentId, the same key onDesignerClick uses for designer ids.
        intent.putExtra("intentId", data.Id);
        mView.startActivity(intent, GoodsDetailActivity.class, false);
    }

    /**
     * With isRefresh true the cached entry under main_taste is evicted so the API is called. With
     * false the cache may answer. For example, a first load passes false, and a reply whose
     * returnCode is not 1 shows the message and calls again with true. If that call also fails,
     * isNoCache is already true, so no further call is made.
     */
    void requestTasteList(boolean isRefresh) {
        isNoCache = isRefresh;
        Subscription sub = mCache.requestTasteData(mApiService.requestTasteData()
                , new DynamicKey("main_taste"), new EvictDynamicKey(isRefresh))
                .subscribeOn(Schedulers.io())
                .map(new Func1<Reply<Response>, Response>() {
                    @Override
                    public Response call(Reply<Response> responseReply) {
                        return responseReply.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        try {
                            // Catches NullPointerException so a missing refresh layout does not
                            // stop the response from being handled.
                            mView.getRefresh().setRefreshing(false);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        if (response.returnCode == 1) {
                            // The flag is cleared so a later failed cached request can retry. The
                            // JSON is saved before parsing so the next construction shows it.
                            isNoCache = false;
                            PreferenceHelper.commitString(CACHE_TASTE, response.returnData);
                            parseDataAndViewUi(response.returnData);
                        } else {
                            // retry once without the cache
                            if (!isNoCache) {
                                isNoCache = true;
                                mView.TipsError(response.returnMsg);
                                requestTasteList(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            mView.getRefresh().setRefreshing(false);
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                        // The next requestTasteList call overwrites this flag with its own
                        // isRefresh.
                        isNoCache = true;
                    }
                });
        addSubscribe(sub);

    }

    /**
     * Rebuilds mItems from scratch under the presenter's lock. For example, an idea whose
     * designers have 1, 3 and 1 commodities yields a title, child(0), the designer itself, then
     * child(1).
     */
    private synchronized void parseDataAndViewUi(String responseData) {
        mItems.clear();
        itemType = 0;
        List<Idea> ideas = JSON.parseArray(responseData, Idea.class);
        for (Idea idea : ideas) {
            mItems.add(new NdTitle(idea.Id, idea.Name));
            for (int j = 0; j < idea.Designers.size(); j++) {
                if (idea.Designers.get(j).Commodities.size() == 1) {
                    mItems.add(idea.Designers.get(j).convertToChild(itemType));
                    itemType++;
                } else {
                    mItems.add(idea.Designers.get(j));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDesignerClick(int position) {
        // The position must point at a Designer row in mItems, or the cast throws.
        Designer designer = (Designer) mItems.get(position);
        Intent intent = new Intent();
        intent.putExtra("intentId", designer.Id);
        mView.startActivity(intent, DesignerActivity.class, false);
    }

    @Override
    public void onFocusClick(int position) {
        Designer designer = (Designer) mItems.get(position);
        // When needLogin is true the login screen opens and no request is sent. Otherwise the
        // current IsFocus value chooses unfollow or follow.
        if (needLogin()) {
            mView.startActivity(LoginActivity.class, false);
        } else {
            if (designer.IsFocus) {
                unFocus(designer.Id);
            } else {
                focus(designer.Id);
            }
        }
    }

    private void unFocus(int id) {
        follow(id, false);
    }

    private void focus(int id) {
        follow(id, true);
    }

    /** follows or unfollows a designer as DesignerPresenter does, then marks its cards */
    private void follow(final int id, final boolean isFocus) {
        Subscription subscription = (isFocus ? mApiService.focusDesigner(id) : mApiService.unfocusDesigner(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            // Marks every Designer row with this Id, not only the row that was
                            // tapped.
                            for (Object item : mItems) {
                                if (item instanceof Designer && ((Designer) item).Id == id) {
                                    ((Designer) item).IsFocus = isFocus;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // The broadcast carries code 0 after a follow and -1 after an
                            // unfollow.
                            postBroadcast("focus_change", new Response(isFocus ? 0 : -1));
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
        // Opens the detail screen for the designer's first commodity and ignores type. The row
        // must be a Designer with at least one commodity.
        Designer designer = (Designer) mItems.get(position);
        Commodity commodity = designer.Commodities.get(0);
        onGoodsClick(commodity);
    }
}
