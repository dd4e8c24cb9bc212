/*
 * Shows the recommend list. setupComponent builds the injector from the host activity's
 * MainComponent, with this fragment as the view, and so fills mPresenter. trySetupData then
 * attaches the presenter's adapter to the recycler and starts a load that may be served from
 * cache. A pull-to-refresh asks for a forced reload.
 */
package cn.gardavan.memore.ui.main_recommend;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.main_recommend.di.DaggerRecommendComponent;
import cn.gardavan.memore.ui.main_recommend.di.RecommendModule;

public class RecommendFragment extends BaseChildFragment<MainActivity, RecommendPresenter>
        implements RecommendContract.IRecommendView , SwipeRefreshLayout.OnRefreshListener  {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The presenter owns the adapter and may already have filled it from saved data, so rows
        // can show before the request below returns.
        recycler.setAdapter(mPresenter.getAdapter());
        // Passing false lets the cache answer; onRefresh passes true to evict it.
        mPresenter.requestRecommendData(false);
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_recommend;
    }

    /**
     * trySetupData dereferences mPresenter, so it relies on this injection having already run.
     */
    @Override
    protected void setupComponent() {
        DaggerRecommendComponent.builder()
                .mainComponent(mActivity.getMainComponent())
                .recommendModule(new RecommendModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.requestRecommendData(true);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refresh;
    }
}
