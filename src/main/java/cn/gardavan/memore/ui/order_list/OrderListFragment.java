/*
 * Order list fragment: it installs the toolbar as the activity's action bar, colors the tabs and
 * links them to a pager of order pages. It then opens the page that the launching intent asks for.
 */
package cn.gardavan.memore.ui.order_list;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.order_list.adapter.OrderPagerAdapter;

public class OrderListFragment extends BaseFragment<OrderListActivity, OrderListPresenter> implements OrderListContract.IOrderListView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        tabLayout.setTabTextColors(getResources().getColor(R.color.black_hint), getResources().getColor(R.color.black_text));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.black_text));
        tabLayout.setupWithViewPager(viewPager);
        OrderPagerAdapter adapter = new OrderPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // The "position" extra defaults to 0. For example, 2 opens the third page when the adapter
        // has at least three pages; a value at or beyond the page count is ignored, leaving the
        // first page shown.
        int position = mActivity.getIntent().getIntExtra("position", 0);
        if (position < viewPager.getAdapter().getCount()) {
            // Passing false switches pages without a scroll animation.
            viewPager.setCurrentItem(position, false);
        }

    }


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_orderlist;
    }

}
