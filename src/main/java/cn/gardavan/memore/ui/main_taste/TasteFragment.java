/*
 * Shows the taste feed in a pull-to-refresh list that TastePresenter drives. setupComponent builds
 * the injection graph from the activity's main component and a module wrapping this fragment, then
 * injects the presenter. trySetupData uses mPresenter, so that injection must already have
 * happened. It attaches the presenter's adapter and requests the list with cached data allowed.
 */
package cn.gardavan.memore.ui.main_taste;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.main_taste.di.DaggerTasteComponent;
import cn.gardavan.memore.ui.main_taste.di.TasteModule;

public class TasteFragment extends BaseChildFragment<MainActivity, TastePresenter> implements TasteContract.ITasteView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler.setAdapter(mPresenter.getAdapter());
        mPresenter.requestTasteList(false);
        // Each pull calls onRefresh. getRefresh lets the presenter stop the spinner once a
        // response or error arrives.
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_taste;
    }

    @Override
    protected void setupComponent() {
        DaggerTasteComponent.builder()
                .mainComponent(mActivity.getMainComponent())
                .tasteModule(new TasteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRefresh() {
        // true evicts the cached feed, so the network is queried again.
        mPresenter.requestTasteList(true);
    }

    @Override
    public SwipeRefreshLayout getRefresh() {
        return refresh;
    }
}
