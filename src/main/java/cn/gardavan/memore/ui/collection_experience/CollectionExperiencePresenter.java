/*
 * Loads the user's collected experiences page by page and drives the fragment's grid. A single
 * dataList is shared with the adapter: responses clear it or append to it in place, and
 * notifyDataSetChanged shows the result. The fragment gets the adapter and scroll listener, then
 * calls getCollectionExperience. The listener calls onLoadMore, which advances the pageIndex
 * field. An empty result switches the grid to one column without spacing, and clicking an item
 * opens the detail screen with that item's cover and id.
 */
package cn.gardavan.memore.ui.collection_experience;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.valrarix.lib.model.Response;
import cn.valrarix.lib.mvp.BasePresenter;
import cn.valrarix.lib.request.ResponseSubscriber;
import cn.valrarix.lib.widget.recycler.listener.ItemClickListener;
import cn.valrarix.lib.widget.recycler.listener.LoadMoreListener;
import cn.valrarix.lib.widget.recycler.listener.RecyclerListener;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.collection_experience.adapter.CollectionExperienceAdapter;
import cn.gardavan.memore.ui.collection_experience.model.CollectionExperience;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.widget.ErrorView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionExperiencePresenter extends BasePresenter<CollectionExperienceContract.ICollectionExperienceView, APIService, CacheService>
        implements LoadMoreListener, ItemClickListener {

    private CollectionExperienceAdapter mAdapter;
    private ErrorView emptyLayout;
    private int pageIndex = 1;
    /**
     * The adapter holds this same list, so it is only ever changed in place and never reassigned.
     */
    private final ArrayList<CollectionExperience> dataList = new ArrayList<>();

    @Inject
    CollectionExperiencePresenter(CollectionExperienceContract.ICollectionExperienceView mView,
                                  APIService apiService,
                                  CacheService cacheService) {
        super(mView, apiService, cacheService);
        // The empty layout has to exist before setEmptyLayout, which is why initEmptyLayout runs
        // between building the adapter and that call.
        mAdapter = new CollectionExperienceAdapter(mView.context(), dataList);
        initEmptyLayout();
        mAdapter.setEmptyLayout(emptyLayout);
        mAdapter.setItemClickListener(this);
    }

    private void initEmptyLayout() {
        emptyLayout = new ErrorView(mView.context());
        emptyLayout.setMessage("你无情，你冷酷，你看完就跑");
        emptyLayout.showMessage();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView.OnScrollListener getLoadMoreListener() {
        // Each call returns a new listener that routes scroll-to-end events to onLoadMore.
        return new RecyclerListener(this);
    }

    @Override
    public void onLoadMore() {
        // The adapter's load flag is set at the end of each response, so a short page stops any
        // further increments.
        if (mAdapter.isLoad()) {
            pageIndex++;
            getCollectionExperienceByPageIndex(pageIndex);
        }
    }

    void getCollectionExperience() {
        getCollectionExperienceByPageIndex(pageIndex);
    }

    /**
     * 按页码获取收藏的经历
     */
    private void getCollectionExperienceByPageIndex(int pageIndex) {
        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // touching the adapter and views is allowed.
        Subscription subscription = mApiService.requestActivityCollectionData(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onResponse(Response response) {
                        mAdapter.changeDisplayStatus(1);
                        List<CollectionExperience> experiences = JSON.parseArray(response.returnData, CollectionExperience.class);
                        for (CollectionExperience e : experiences) {
                           // Every item in this list is flagged as liked before it is shown.
                           e.IsLike=true;
                        }
                        // This reads the field, not the parameter: page 1 replaces the list, and
                        // later pages append to it.
                        if (CollectionExperiencePresenter.this.pageIndex == 1)
                            dataList.clear();
                        dataList.addAll(experiences);

                        // With no data, one column and no decoration leave the adapter's empty
                        // view without the grid offsets. Otherwise two columns and the spacing are
                        // restored.
                        if (dataList.size() == 0) {
                            mAdapter.changeDisplayStatus(2);
                            GridLayoutManager manager = mView.getLayoutManager();
                            manager.setSpanCount(1);
                            mView.removeItemDecoration();
                        } else {
                            GridLayoutManager manager = mView.getLayoutManager();
                            manager.setSpanCount(2);
                            mAdapter.changeDisplayStatus(1);
                            mView.addItemDecoration();
                        }

                        mAdapter.notifyDataSetChanged();
                        // This assumes 20 items per page. For example, on page 2 with 40 items, 40
                        // >= 40 keeps loading on. With 35 items, loading stops.
                        mAdapter.setLoad(dataList.size() >= CollectionExperiencePresenter.this.pageIndex * 20);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.TipsError(e.getMessage());
                        // a next page that failed is asked for again on the next scroll
                        if (pageIndex > 1) {
                            // The check reads the request's parameter, while the decrement changes
                            // the field that onLoadMore advances.
                            CollectionExperiencePresenter.this.pageIndex--;
                        }
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public <T extends Parcelable> void dealReceive(String code, T bundle) {
        super.dealReceive(code, bundle);
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Clicks at positions past the end of the data list are ignored.
        if (position < dataList.size()) {
            CollectionExperience experience = dataList.get(position);
            Intent intent = new Intent();
            // The cover and id are passed under the keys the detail activity is started with.
            intent.putExtra("StringArray", experience.Cover);
            intent.putExtra("intentId", experience.Id);
            mView.startActivity(intent, ExperienceDetailActivity.class, false);
        }
    }
}
