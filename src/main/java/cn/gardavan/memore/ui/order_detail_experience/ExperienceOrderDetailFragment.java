/*
 * Shows one experience order as a list inside the order detail activity and leaves loading and row
 * actions to the presenter. setupComponent builds the Dagger component that injects mPresenter,
 * which trySetupData then uses. The order id is read from the host activity.
 */
package cn.gardavan.memore.ui.order_detail_experience;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;
import cn.gardavan.memore.ui.order_detail_experience.di.DaggerExperienceOrderDetailComponent;
import cn.gardavan.memore.ui.order_detail_experience.di.ExperienceOrderDetailModule;

/**
 * comments: 体验订单详情Fragment
 */
public class ExperienceOrderDetailFragment
        extends BaseChildFragment<OrderDetailActivity, ExperienceOrderDetailPresenter>
        implements ExperienceOrderDetailContract.IExperienceOrderDetailView {


    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));

        // The presenter's adapter has to be attached before requestExperienceDetail, because its
        // response handlers call notifyDataSetChanged and getProviderByClass on that same adapter
        // field.
        mRecyclerView.setAdapter(mPresenter.getAdapter());

        mPresenter.requestExperienceDetail();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_experienceorder_detail;
    }

    @Override
    protected void setupComponent() {

        // Chains to the host activity's order detail component and passes this fragment to the
        // module, then injects mPresenter.
        DaggerExperienceOrderDetailComponent.builder()

                .orderDetailComponent(mActivity.getOrderDetailComponent())

                .experienceOrderDetailModule(new ExperienceOrderDetailModule(this))

                .build().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getOrderId() {
        // Read from the host activity on every call; the presenter keeps the first nonzero value
        // it gets.
        return mActivity.getId();
    }
}
