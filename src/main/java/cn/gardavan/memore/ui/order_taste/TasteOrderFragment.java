/*
 * Shows the tasting-order list inside the order list activity. setupComponent builds a component
 * from the activity's OrderListComponent and injects the presenter. trySetupData then wires the
 * RecyclerView to the presenter's adapter and fires the first request. Scrolling reaches
 * onLoadMore through RecyclerListener, and loadEnable passes the paging flag on to the same
 * adapter.
 */
package cn.gardavan.memore.ui.order_taste;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.valrarix.lib.widget.recycler.listener.LoadMoreListener;
import cn.valrarix.lib.widget.recycler.listener.RecyclerListener;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.order_list.OrderListActivity;
import cn.gardavan.memore.ui.order_taste.di.DaggerTasteOrderComponent;
import cn.gardavan.memore.ui.order_taste.di.TasteOrderModule;

public class TasteOrderFragment extends BaseChildFragment<OrderListActivity, TasteOrderPresenter> implements TasteOrderContract.ITasteOrderView, LoadMoreListener {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @Override
    protected void trySetupData(Bundle bundle) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // The presenter owns the adapter, so list data and load-more state live there rather than
        // in this fragment.
        mRecyclerView.setAdapter(mPresenter.getAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerListener(this));

        mPresenter.requestTasteOrderList();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_tasteorder;
    }

    @Override
    protected void setupComponent() {
        // mActivity must already expose its order-list component; passing null makes the builder
        // throw a NullPointerException.
        DaggerTasteOrderComponent.builder()
                .orderListComponent(mActivity.getOrderListComponent())
                .tasteOrderModule(new TasteOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void loadEnable(boolean enable) {
        mPresenter.getAdapter().loadEnable(enable);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }
}
