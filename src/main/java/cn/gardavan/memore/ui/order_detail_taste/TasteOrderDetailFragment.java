/*
 * Shows a taste order's details as a list driven by TasteOrderDetailPresenter. setupComponent
 * builds the injection graph from the host OrderDetailActivity's component and sets mPresenter.
 * trySetupData then attaches the presenter's adapter and asks the presenter to load the details.
 * The order id always comes from the host activity.
 */
package cn.gardavan.memore.ui.order_detail_taste;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;
import cn.gardavan.memore.ui.order_detail_taste.di.DaggerTasteOrderDetailComponent;
import cn.gardavan.memore.ui.order_detail_taste.di.TasteOrderDetailModule;

/**
 * 美食订单详情
 */
public class TasteOrderDetailFragment extends BaseChildFragment<OrderDetailActivity, TasteOrderDetailPresenter> implements TasteOrderDetailContract.IExperienceOrderDetailView {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // The adapter is attached before the request is made, so the list is already bound to the
        // presenter's adapter by the time loading starts.
        mRecyclerView.setAdapter(mPresenter.getAdapter());
        mPresenter.requestTasteDetail();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_taste_order_detail;
    }

    @Override
    protected void setupComponent() {
        // Needs mActivity to be set already. This fragment is passed as the view through
        // TasteOrderDetailModule, and build().inject(this) fills mPresenter before trySetupData
        // uses it.
        DaggerTasteOrderDetailComponent.builder()
                .orderDetailComponent(mActivity.getOrderDetailComponent())
                .tasteOrderDetailModule(new TasteOrderDetailModule(this))
                .build().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the id from the host activity on every call, so it always matches the activity's
     * current value.
     */
    @Override
    public int getOrderId() {
        return mActivity.getId();
    }
}
