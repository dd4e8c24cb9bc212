/*
 * Drives the recommend list. The constructor builds a multi-type adapter over a shared Items list,
 * registers one view provider per item type and replays the last saved JSON, so rows can appear
 * before any request. requestRecommendData routes the API call through the cache service under the
 * key "main", saves the raw body on success and re-parses it. parseDataAndViewUi rebuilds items in
 * a fixed order, and the click handlers rely on that order when they index items by adapter
 * position. Focus clicks call the follow or unfollow API and then flip the flag on the matching
 * Designer entries.
 */
package cn.gardavan.memore.ui.main_recommend;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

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
import cn.gardavan.memore.common.model.Experience;
import cn.gardavan.memore.common.model.Idea;
import cn.gardavan.memore.common.provider.GoodsListViewProvider;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.designer.DesignerActivity;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.main_recommend.model.ArticleViewProvider;
import cn.gardavan.memore.ui.main_recommend.model.Header;
import cn.gardavan.memore.ui.main_recommend.model.HeaderViewProvider;
import cn.gardavan.memore.ui.main_recommend.model.NdTitle;
import cn.gardavan.memore.ui.main_recommend.model.NdTitleViewProvider;
import cn.gardavan.memore.ui.main_think.model.Article;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.Reply;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RecommendPresenter extends BasePresenter<RecommendContract.IRecommendView, APIService, CacheService>
        implements OnGoodsClickListener, OnItemClickListener, OnDesignerClickListener {

    /**
     * Preference key for the last successful raw response body; the network cache uses its own
     * key, "main".
     */
    private final String CACHE_RECOMMEND = "CACHE_RECOMMEND";
    private Items items = new Items();
    private MultiTypeAdapter mAdapter;
    /**
     * HeaderViewProvider holds this exact list, so it is cleared and refilled in place; assigning
     * a new list would leave the header on stale data.
     */
    private ArrayList<Experience> mExperiences = new ArrayList<>();
    /**
     * Set to isRefresh when a request starts, false after a success and true after an error or a
     * non-1 return code.
     */
    private boolean isNoCache;

    @Inject
    RecommendPresenter(
            RecommendContract.IRecommendView mView,
            APIService mApiService,
            CacheService mCache) {
        super(mView, mApiService, mCache);

        // The adapter keeps a reference to items, so changing items and then notifying is enough
        // to redraw.
        mAdapter = new MultiTypeAdapter(items);
        mAdapter.register(Header.class, new HeaderViewProvider(mExperiences, this));
        mAdapter.register(NdTitle.class, new NdTitleViewProvider());
        // Designer rows use the goods-list provider, with this presenter acting as both the goods
        // listener and the designer listener.
        mAdapter.register(Designer.class, new GoodsListViewProvider(this, this));
        mAdapter.register(Article.class, new ArticleViewProvider(this));

        // This runs during construction, so saved data is parsed on the constructing thread and
        // the adapter is filled before the fragment attaches it.
        loadCacheData();
    }

    private void loadCacheData() {
        // A null default means nothing has been saved yet, and the list stays empty until the
        // network answers.
        String returnData = PreferenceHelper.getString(CACHE_RECOMMEND, null);
        if (returnData != null) {
            parseDataAndViewUi(returnData);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onGoodsClick(Commodity item) {
        Intent intent = new Intent();
        intent.putExtra("intentId", item.Id);
        mView.startActivity(intent, GoodsDetailActivity.class, false);
    }

    /**
     * The meaning of position depends on type: type 0 indexes mExperiences, the header's own list,
     * while type 2 indexes the whole items list; any other type is ignored.
     */
    @Override
    public void onItemClick(int position, int type) {
        switch (type) {
            // 体验
            case 0:
                Log.d("Vera","点击体验");
                Experience experience = mExperiences.get(position);
                Intent intent2 = new Intent();
                intent2.putExtra("StringArray", experience.Cover);
                intent2.putExtra("intentId", experience.Id);
                mView.startActivity(intent2, ExperienceDetailActivity.class, false);
                break;
            // 文章
            case 2:
                Log.d("Vera","点击文章");
                Intent intent = new Intent();
                // This assumes the position points at an Article. Articles come after the header,
                // the title and the designers, so with two designers the first article sits at
                // position 4.
                Article article = (Article)items.get(position);
                intent.putExtra("parcelable_object", article);
                mView.startActivity(intent, ArticleDetailActivity.class, false);
                break;
        }
    }

    /**
     * With isRefresh true, EvictDynamicKey discards the cached "main" entry and the API observable
     * is fetched; with false, the cache may reply without a network call.
     */
    void requestRecommendData(boolean isRefresh) {
        isNoCache = isRefresh;
        Subscription subscription = mCache.requestRecommendData(
                mApiService.requestRecommendData(),
                new DynamicKey("main"),
                new EvictDynamicKey(isRefresh))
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
                        // This stops the spinner on every response, and the catch covers a view
                        // whose refresh layout is null.
                        try {
                            mView.getRefreshLayout().setRefreshing(false);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        // A returnCode of 1 means success; any other value shows returnMsg and
                        // leaves the current items untouched.
                        if (response.returnCode == 1) {
                            isNoCache = false;
                            // The body is saved before parsing, so the next construction replays
                            // exactly this string through loadCacheData.
                            PreferenceHelper.commitString(CACHE_RECOMMEND, response.returnData);
                            parseDataAndViewUi(response.returnData);
                        } else {
                            isNoCache = true;
                            mView.TipsError(response.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            mView.getRefreshLayout().setRefreshing(false);
                        } catch (NullPointerException e1) {
                            e1.printStackTrace();
                        }
                        // An error does not clear the list, so whatever was shown before, cached
                        // or fetched, stays on screen.
                        isNoCache = true;
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Synchronized on the presenter, so two parses cannot interleave their clear and add steps on
     * the shared lists.
     */
    private synchronized void parseDataAndViewUi(String returnData) {
        JSONObject jsonObject = JSON.parseObject(returnData);
        // The body is expected to hold the keys "experiences", "articles" and "CommodityConcept",
        // each as a JSON string value.
        List<Experience> experiences = JSON.parseArray(jsonObject.getString("experiences"), Experience.class);
        List<Article> articles = JSON.parseArray(jsonObject.getString("articles"), Article.class);
        Idea idea = JSON.parseObject(jsonObject.getString("CommodityConcept"), Idea.class);

        mExperiences.clear();
        mExperiences.addAll(experiences);
        items.clear();
        // Resulting positions: 0 is the header, 1 the concept title, then d designers at 2 through
        // d+1, then the articles; with three designers, articles start at 5.
        items.add(new Header());
        items.add(new NdTitle(idea.Id, idea.Name));
        // When there are no designers, articles start directly at position 2.
        if (idea.Designers != null) {
            items.addAll(idea.Designers);
        }
        items.addAll(articles);
        // The whole list was replaced, so a full refresh is used instead of range notifications.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDesignerClick(int position) {
        Intent intent = new Intent();
        // The position is used directly as an index into items, so it must point at a Designer
        // entry.
        intent.putExtra("intentId", ((Designer)items.get(position)).Id);
        mView.startActivity(intent, DesignerActivity.class,false);
    }

    @Override
    public void onFocusClick(int position) {
        Designer designer = (Designer) items.get(position);
        // A user who is not logged in is sent to the login screen, and no API call is made.
        if (needLogin()) {
            mView.startActivity(LoginActivity.class,false);
            return;
        }
        // The current IsFocus value decides the direction, so each click toggles the follow state.
        if (designer.IsFocus) {
            unFocus(designer.Id);
        } else {
            focus(designer.Id);
        }
    }

    private void focus(int id) {
        follow(id, true);
    }

    private void unFocus(int id) {
        follow(id, false);
    }

    /** follows or unfollows a designer as DesignerPresenter does, then marks its cards */
    private void follow(final int id, final boolean isFocus) {
        // Chooses the endpoint from isFocus; both paths share the same response handling.
        Subscription subscription = (isFocus ? mApiService.focusDesigner(id) : mApiService.unfocusDesigner(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        if (response.returnCode == 1) {
                            // Every Designer entry with this id is updated, not only the one that
                            // was clicked.
                            for (Object item : items) {
                                if (item instanceof Designer && ((Designer) item).Id == id) {
                                    ((Designer) item).IsFocus = isFocus;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // Broadcasts "focus_change" carrying 0 after a follow and -1 after an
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
}
