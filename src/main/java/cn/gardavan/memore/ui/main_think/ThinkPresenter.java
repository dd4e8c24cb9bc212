/*
 * Loads the think screen's topic and article list and renders it in a multi-type RecyclerView. On
 * construction it registers one view provider per item type and fills the list from the last
 * successful reply saved in preferences. requestArticleData reads through the cache service and,
 * on success, saves and parses the reply. On a failed reply it retries once with the cache
 * evicted. parseDataAndViewUi rebuilds the shared item list and notifies the adapter. onItemClick
 * opens a topic or article screen.
 */
package cn.gardavan.memore.ui.main_think;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.PreferenceHelper;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.article.TopicDetailActivity;
import cn.gardavan.memore.ui.main_think.model.Article;
import cn.gardavan.memore.ui.main_think.model.SimpleImage;
import cn.gardavan.memore.ui.main_think.model.SimpleImageViewProvider;
import cn.gardavan.memore.ui.main_think.model.SimpleText;
import cn.gardavan.memore.ui.main_think.model.SimpleTextViewProvider;
import cn.gardavan.memore.ui.main_think.model.SimpleVideo;
import cn.gardavan.memore.ui.main_think.model.SimpleVideoViewProvider;
import cn.gardavan.memore.ui.main_think.model.Topic;
import cn.gardavan.memore.ui.main_think.model.TopicViewProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.Reply;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ThinkPresenter extends BasePresenter<ThinkContract.IThinkView, APIService, CacheService>
        implements OnItemClickListener {
    private MultiTypeAdapter mAdapter;
    /**
     * Preference key under which the last successful returnData is saved and read back at startup.
     */
    private final String CACHE_THINK = "cache_think";
    /**
     * Set to the refresh flag of each request. A failed reply triggers one evicting retry only
     * while it is false, and onError sets it to true.
     */
    private boolean isNoCache;
    /**
     * Single list shared by the adapter and the click handler, so positions in clicks index this
     * list.
     */
    private final Items mItems = new Items();

    @Inject
    ThinkPresenter(ThinkContract.IThinkView mView, APIService apiService, CacheService cacheService) {
        super(mView, apiService, cacheService);
        // Each registered class maps to its own view provider. The three simple providers get
        // false and this presenter, so item clicks return to onItemClick.
        mAdapter = new MultiTypeAdapter(mItems);
        mAdapter.register(Topic.class, new TopicViewProvider(this));
        mAdapter.register(SimpleImage.class, new SimpleImageViewProvider(false, this));
        mAdapter.register(SimpleText.class, new SimpleTextViewProvider(false, this));
        mAdapter.register(SimpleVideo.class, new SimpleVideoViewProvider(false, this));
        // Runs in the constructor, so saved data shows before any request has answered.
        loadCacheData();
    }

    private void loadCacheData() {
        // With nothing saved yet, data is null and the list stays empty.
        String data= PreferenceHelper.getString(CACHE_THINK, null);
        if(data!=null)
            parseDataAndViewUi(data);
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onItemClick(int position, int type) {
        // Type 0 treats the item as a Topic and passes only its Id; any other type reads the item
        // as an Article and sends it under "parcelable_object".
        if (type == 0) {
            Topic topic = (Topic) mItems.get(position);
            Intent intent = new Intent();
            intent.putExtra("intentId", topic.Id);
            mView.startActivity(intent, TopicDetailActivity.class, false);
        } else {
            Article article = (Article) mItems.get(position);
            Intent intent = new Intent();
            intent.putExtra("parcelable_object", article);
            mView.startActivity(intent, ArticleDetailActivity.class, false);
        }
    }

    void requestArticleData(boolean isRefresh) {
        Observable<Response> observable = mApiService.requestThinkData();
        DynamicKey key = new DynamicKey("main_Think");
        // Example: the first load passes false. A failed reply then finds false, sets true and
        // calls this with true, which keeps the flag true, so a second failure stops there.
        isNoCache = isRefresh;
        // EvictDynamicKey(isRefresh) discards the cached "main_Think" entry on refresh, so the
        // network observable is used instead.
        Subscription subscription = mCache
                .requestThinkData(observable, key, new EvictDynamicKey(isRefresh))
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
                        // The spinner is stopped whatever the result. A NullPointerException here,
                        // when no refresh widget is available, is printed and does not stop the
                        // rest.
                        try {
                            mView.getRefresh().setRefreshing(false);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        // returnCode 1 means success: the data is saved before parsing, so the
                        // next construction shows it.
                        if (response.returnCode == 1) {
                            isNoCache = false;
                            PreferenceHelper.commitString(CACHE_THINK, response.returnData);
                            parseDataAndViewUi(response.returnData);
                        } else {
                            // Skipped when the flag is already true, which ends the retry chain
                            // after one evicting request.
                            if(!isNoCache) {
                                isNoCache = true;
                                mView.TipsError(response.returnMsg);
                                requestArticleData(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            mView.getRefresh().setRefreshing(false);
                        } catch (NullPointerException e1) {
                            e1.printStackTrace();
                        }
                        // After a stream error, a later failed reply on this presenter will not
                        // trigger a retry until a request is made with false.
                        isNoCache = true;
                    }
                });
        // Registered with the base presenter, which holds the subscription.
        addSubscribe(subscription);
    }

    /**
     * synchronized because both the constructor and the request callback rebuild the shared list.
     */
    private synchronized void parseDataAndViewUi(String returnData) {
        JSONObject jsonObject = JSON.parseObject(returnData);
        // Cleared first, so each parse replaces the list rather than appending to it.
        mItems.clear();

        Topic topic = jsonObject.getObject("Topic", Topic.class);
        // The Topic always goes in first, so it sits at position 0 and the converted articles
        // follow.
        mItems.add(topic);
        List<Article> articles = JSON.parseArray(jsonObject.getString("Articles"), Article.class);
        //向RecyclerView刷新展示数据
        for (Article a : articles) {
            // Articles are stored in their converted simple form, whose classes match the
            // providers registered in the constructor.
            mItems.add(a.convertedToSimple());
        }
        mAdapter.notifyDataSetChanged();
    }
}
