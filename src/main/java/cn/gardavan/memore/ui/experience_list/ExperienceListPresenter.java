/*
 * Loads the experiences of one type from the API and feeds them to the grid. The presenter owns
 * the list that the adapter shows, replaces its contents on each successful response, and opens
 * the detail screen for a tapped item. Type and title are fixed at construction. The adapter is
 * created lazily by getAdapter(), which the fragment calls before requestExperienceByType(). The
 * request subscription is registered through addSubscribe.
 */
package cn.gardavan.memore.ui.experience_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.widget.recycler.listener.ItemClickListener;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.collection_experience.model.CollectionExperience;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.experience_list.adapter.ExperienceListAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * description：体验列表界面
 */

public class ExperienceListPresenter extends BasePresenter<ExperienceListContract.IExperienceListView, APIService, CacheService>
    implements ItemClickListener {

    private ExperienceListAdapter mAdapter;
    private final int type;
    private final String title;
    /**
     * The adapter holds this same list instance, so updates must mutate it in place; final
     * prevents reassignment.
     */
    private final ArrayList<CollectionExperience> mExperiences;

    @Inject
    ExperienceListPresenter(ExperienceListContract.IExperienceListView view, APIService apiService, CacheService cacheService,int Type,String Title) {
        super(view, apiService, cacheService);
        this.type = Type;
        this.title = Title;
        mExperiences = new ArrayList<>();
    }

    public RecyclerView.Adapter getAdapter() {
        // Lazy creation: the first call builds the adapter over mExperiences and sets this
        // presenter as its click listener, and later calls return the same adapter.
        if (mAdapter == null) {
            mAdapter = new ExperienceListAdapter(mView.context(), mExperiences);
            mAdapter.setItemClickListener(this);
        }
        return mAdapter;
    }

    public String getTitle(){
        return title;
    }

    void requestExperienceByType() {
        // The request runs on the io scheduler and results arrive on the main thread. The loading
        // indicator shows on subscribe and hides on terminate, which covers both success and
        // error.
        Subscription subscription = mApiService.requestExperienceByType(type)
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
                    public void onResponse(Response data) {
                        // A returnCode of 1 counts as success; any other code shows returnMsg as
                        // an error tip and leaves the current list untouched.
                        if (data.returnCode == 1) {
                            mAdapter.changeDisplayStatus(1);
                            // returnData is parsed as a JSON object whose "Activitys" field holds
                            // the array of experiences.
                            JSONObject jsonObject = JSON.parseObject(data.returnData);
                            List<CollectionExperience> experiences = JSON.parseArray(jsonObject.getString("Activitys"), CollectionExperience.class);
                            // Clearing and refilling, rather than replacing, keeps the list shared
                            // with the adapter; notifyDataSetChanged then redraws the grid.
                            mExperiences.clear();
                            mExperiences.addAll(experiences);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mView.TipsError(data.returnMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber's handling runs before the error message is shown to
                        // the user.
                        super.onError(t);
                        mView.TipsError(t.getMessage());
                    }

                });
        addSubscribe(subscription);
    }

    @Override
    public void onRecyclerItemClick(final View view, final int position) {
        // Position indexes mExperiences directly, which matches the adapter's order because both
        // use the same list.
        CollectionExperience experience = mExperiences.get(position);
        Intent intent = new Intent();
        // The detail screen receives the cover under "StringArray" and the id under "intentId".
        intent.putExtra("StringArray",experience.Cover);
        intent.putExtra("intentId",experience.Id);
        mView.startActivity(intent, ExperienceDetailActivity.class, false);
    }
}
