/*
 * Loads the experience categories for the home list and turns clicks on them into navigation. The
 * constructor builds a MultiTypeAdapter over a shared Items list and fills it at once from the
 * JSON last saved in preferences, so the list can show before any request finishes.
 * requestExperienceList fetches through rx_cache on an IO thread, then on the main thread stops
 * the refresh spinner. With a return code of 1 it saves the new JSON and redraws the list; with
 * any other code it shows the server message. Category and experience clicks open the list or
 * detail activity, with the chosen ids passed in the intent.
 */
package cn.gardavan.memore.ui.main_experience;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.utils.PreferenceHelper;
import cn.valrarix.lib.widget.recycler.multitype.Items;
import cn.valrarix.lib.widget.recycler.multitype.MultiTypeAdapter;
import cn.gardavan.memore.common.i.OnHomeExperienceClickListener;
import cn.gardavan.memore.common.model.Experience;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.experience_list.ExperienceListActivity;
import cn.gardavan.memore.ui.main_experience.model.ExperienceCategory;
import cn.gardavan.memore.ui.main_experience.model.ExperienceListViewProvider;

import com.alibaba.fastjson.JSON;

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

public class ExperiencePresenter extends BasePresenter<ExperienceContract.IExperienceView, APIService, CacheService> implements OnHomeExperienceClickListener {

    /**
     * Set to the refresh flag when a request starts, false after a successful reply, and true
     * after a failed reply or an error.
     */
    private boolean isNoCache;

    private final String CACHE_EXPERIENCE = "cache_experience";

    private final Items mItems;
    private final MultiTypeAdapter mAdapter;

    @Inject
    ExperiencePresenter(ExperienceContract.IExperienceView view, APIService api, CacheService cache) {
        super(view, api, cache);
        mItems = new Items();
        mAdapter = new MultiTypeAdapter(mItems);
        // Only ExperienceCategory is registered, so any other type placed in mItems has no view
        // provider.
        mAdapter.register(ExperienceCategory.class, new ExperienceListViewProvider(this));

        loadCacheData();
    }

    private void loadCacheData() {
        // A missing key yields null and leaves the list empty until the first network reply
        // arrives.
        String data = PreferenceHelper.getString(CACHE_EXPERIENCE, null);
        if (data != null)
            parseDataAndViewUi(data);
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    void requestExperienceList(boolean isRefresh) {
        Observable<Response> observable = mApiService.requestExperienceData();
        isNoCache = isRefresh;
        // The DynamicKey keeps all experience data under one cache entry. When isRefresh is true,
        // EvictDynamicKey discards that entry first, so a pull-to-refresh goes to the network
        // while a first load may be served from cache.
        Subscription subscription = mCache.requestExperienceData(observable, new DynamicKey("experience"), new EvictDynamicKey(isRefresh))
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
                        // If the refresh widget is gone by the time the reply arrives, the
                        // resulting NullPointerException is logged and the reply is still handled.
                        try {
                            mView.getRefresh().setRefreshing(false);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                        // For example, returnCode 1 saves and shows returnData, while returnCode 0
                        // keeps the old list and shows returnMsg.
                        if (response.returnCode == 1) {
                            isNoCache = false;

                            // Saved before parsing, so the next construction's loadCacheData shows
                            // this same JSON.
                            PreferenceHelper.commitString(CACHE_EXPERIENCE, response.returnData);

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
                            mView.getRefresh().setRefreshing(false);
                        } catch (NullPointerException e1) {
                            e1.printStackTrace();
                        }

                        isNoCache = true;
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Synchronized because it runs from both the constructor and main-thread replies. It replaces
     * the whole list rather than merging, so an empty JSON array clears it.
     */
    private synchronized void parseDataAndViewUi(String returnData) {
        List<ExperienceCategory> experienceCategories = JSON.parseArray(returnData, ExperienceCategory.class);
        mItems.clear();
        mItems.addAll(experienceCategories);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoryClick(ExperienceCategory category) {
        seeMoreExperience(category);
    }

    @Override
    public void onExperienceClick(View v, Experience experience) {
        Intent intent = new Intent();
        // The detail screen has to read the cover and id under the extra keys "StringArray" and
        // "intentId".
        intent.putExtra("StringArray", experience.Cover);
        intent.putExtra("intentId", experience.Id);
        mView.startActivity(intent, ExperienceDetailActivity.class, false);
    }

    private void seeMoreExperience(ExperienceCategory experienceCategory) {
        Intent intent = new Intent();
        // The category id and categotyName travel as the "experience_class" and "titleName"
        // extras.
        intent.putExtra("experience_class", experienceCategory.id);
        intent.putExtra("titleName", experienceCategory.categotyName);
        mView.startActivity(intent, ExperienceListActivity.class, false);
    }
}
