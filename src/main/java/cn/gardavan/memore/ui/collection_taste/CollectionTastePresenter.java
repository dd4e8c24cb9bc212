/*
 * Loads the user's collected goods page by page into a multi-type grid. getAdapter creates one
 * adapter over the shared mItems list and registers a commodity row and an error row.
 * getCollectionTasteList requests the current page on an IO thread and handles the reply on the
 * main thread. The handler fills mItems, sets the column count through the view and refreshes the
 * adapter. A click on a row opens the goods detail screen with that item's id. getAdapter must run
 * before a reply arrives, because the handler uses mAdapter directly.
 */
package cn.gardavan.memore.ui.collection_taste;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.model.Commodity;
import cn.gardavan.memore.common.provider.ErrorViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.designer.model.DesignerCommodityViewProvider;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionTastePresenter extends BasePresenter<CollectionTasteContract.ICollectionTasteView, APIService,
        CacheService>implements OnItemClickListener {
    private MultiTypeAdapter mAdapter;
    /**
     * Page number sent with each request. When it is 1, the reply also clears the items already
     * shown.
     */
    private int pageIndex = 1;
    /**
     * Backing list shared with the adapter, so changes here appear after a notify call.
     */
    private final Items mItems = new Items();

    @Inject
    CollectionTastePresenter(CollectionTasteContract.ICollectionTasteView view, APIService apiService, CacheService cacheService) {
        super(view, apiService, cacheService);
    }

    public RecyclerView.Adapter getAdapter(){
        // The adapter is created only once, so the two registrations also happen once and later
        // calls return the same adapter.
        if(mAdapter==null){
            mAdapter = new MultiTypeAdapter(mItems);
            mAdapter.register(Commodity.class,new DesignerCommodityViewProvider(this));
            mAdapter.register(cn.gardavan.memore.common.model.Error.class,new ErrorViewProvider());
        }
        return mAdapter;
    }

    void getCollectionTasteList() {
        getCollectionTasteListByType( pageIndex);
    }

    private void getCollectionTasteListByType(int pageIndex) {
        // The request runs on an IO thread. Its reply arrives on the main thread because the
        // handler changes the grid and the adapter.
        Subscription subscription = mApiService.requestGoodsCollectionData(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        // Only return code 1 is parsed as data. Any other code shows the reply's
                        // message as a tip.
                        if (response.returnCode == 1) {
                            List<Commodity> commodities = JSON.parseArray(response.returnData, Commodity.class);
                            // Every parsed entry is marked as liked before it is added.
                            for (Commodity c: commodities) {
                                c.isLike = true;
                            }
                            if (CollectionTastePresenter.this.pageIndex == 1) {
                                mItems.clear();
                            }

                            mItems.addAll(commodities);
                            // An empty list gets one error entry shown across a single column.
                            // With data the grid uses two columns. For example, 0 items gives one
                            // entry and span 1, while 5 items gives span 2.
                            if (mItems.size() == 0) {
                                mItems.add(new cn.gardavan.memore.common.model.Error(R.mipmap.ic_null, "你无情，你冷酷，你看完就跑", null, null));
                                GridLayoutManager manager = mView.getLayoutManager();
                                manager.setSpanCount(1);
                            } else {
                                GridLayoutManager manager = mView.getLayoutManager();
                                manager.setSpanCount(2);
                            }
                            mAdapter.notifyDataSetChanged();
                            // Loading more stays enabled only while the list holds at least
                            // pageIndex times 20 entries. On page 1, 20 items gives true and 7
                            // gives false. The empty-list entry counts as one item.
                            mAdapter.loadMore(mItems.size() >= CollectionTastePresenter.this.pageIndex * 20);
                        } else {
                            mView.Tips(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base subscriber's own handling, the error message is shown to
                        // the user.
                        mView.TipsError(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void onItemClick(int position, int type) {
        // The position indexes mItems directly, and the commodity's Id goes into the intentId
        // extra.
        Commodity commodity= (Commodity) mItems.get(position);
        Intent intent = new Intent();
        intent.putExtra("intentId",commodity.Id);
        mView.startActivity(intent, GoodsDetailActivity.class,false);
    }
}
