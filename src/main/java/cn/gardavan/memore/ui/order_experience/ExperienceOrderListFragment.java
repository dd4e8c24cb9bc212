/*
 * Shows the experience order list by giving its RecyclerView a linear layout, the presenter's
 * adapter and a scroll listener, then asking the presenter for the first page. Dependencies come
 * from a component built on the host activity's component plus a module that holds this fragment
 * as the view. Scroll-end events reach onLoadMore and activity results go to the presenter, so
 * paging and result handling both live there.
 */
package cn.gardavan.memore.ui.order_experience;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.valrarix.lib.widget.recycler.listener.LoadMoreListener;
import cn.valrarix.lib.widget.recycler.listener.RecyclerListener;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.order_experience.di.DaggerExperienceOrderListComponent;
import cn.gardavan.memore.ui.order_experience.di.ExperienceOrderListModule;
import cn.gardavan.memore.ui.order_list.OrderListActivity;

public class ExperienceOrderListFragment extends BaseChildFragment<OrderListActivity, ExperienceOrderListPresenter> implements ExperienceOrderListContract.IExperienceOrderListView, LoadMoreListener {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @Override
    protected void trySetupData(Bundle bundle) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // The adapter must be attached, and so created by getAdapter, before the request below,
        // because the presenter's response handler uses its adapter field without a null check.
        mRecyclerView.setAdapter(mPresenter.getAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerListener(this));

        mPresenter.requestExperienceOrderList();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_experienceorderlist;
    }

    @Override
    protected void setupComponent() {
        // Runs the injection that fills mPresenter, using the order list component read from
        // mActivity as the parent.
        DaggerExperienceOrderListComponent.builder()
                .orderListComponent(mActivity.getOrderListComponent())
                .experienceOrderListModule(new ExperienceOrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadMore() {
        // The presenter ignores this call when the adapter has paging turned off.
        mPresenter.loadMore();
    }
}
