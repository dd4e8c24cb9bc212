/*
 * Shows the think screen's list and asks its presenter for data. setupComponent injects the
 * presenter from the activity's main component and a module wrapping this fragment. trySetupData
 * then attaches the presenter's adapter and starts a request that may use the cache. A
 * pull-to-refresh calls onRefresh, which requests fresh data. The presenter reaches the refresh
 * widget through getRefresh to stop the spinner.
 */
package cn.gardavan.memore.ui.main_think;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.main_think.di.DaggerThinkComponent;
import cn.gardavan.memore.ui.main_think.di.ThinkModule;

public class ThinkFragment extends BaseChildFragment<MainActivity,ThinkPresenter>
        implements ThinkContract.IThinkView, SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // The adapter is set before the request starts, so parsed results appear as soon as the
        // presenter notifies it.
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler.setAdapter(mPresenter.getAdapter());
        // false lets the cached reply be used; only a pull-to-refresh passes true to evict it.
        mPresenter.requestArticleData(false);
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_think;
    }

    @Override
    protected void setupComponent() {
        // This fragment is passed as the view, so the presenter it receives calls back into this
        // instance.
        DaggerThinkComponent.builder()
                .mainComponent(mActivity.getMainComponent())
                .thinkModule(new ThinkModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRefresh() {
        // true evicts the cached entry, so this reload comes from the network.
        mPresenter.requestArticleData(true);
    }

    @Override
    public SwipeRefreshLayout getRefresh() {
        return refresh;
    }
}
