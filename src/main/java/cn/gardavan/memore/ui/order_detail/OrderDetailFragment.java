/*
 * Sets up the order detail screen. It makes its toolbar the activity's action bar, then fills the
 * container with an experience or a taste detail fragment, chosen by the presenter's order type.
 */
package cn.gardavan.memore.ui.order_detail;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.order_detail_experience.ExperienceOrderDetailFragment;
import cn.gardavan.memore.ui.order_detail_taste.TasteOrderDetailFragment;

public class OrderDetailFragment extends BaseFragment<OrderDetailActivity, OrderDetailPresenter> implements OrderDetailContract.IOrderDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        // The add runs only while the container is empty, so a child fragment that the fragment
        // manager restored is not covered by a second one.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            // Type 1 picks ExperienceOrderDetailFragment, and any other type picks
            // TasteOrderDetailFragment.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.container, mPresenter.getType() == 1 ? new ExperienceOrderDetailFragment() : new TasteOrderDetailFragment())
                    .commit();
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_orderdetail;
    }
}
