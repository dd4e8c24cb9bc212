/*
 * Provides the collection screen's view. After binding, it installs its toolbar as the hosting
 * activity's action bar and links the tabs to a pager of child pages.
 */
package cn.gardavan.memore.ui.collection;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.collection.adapter.CollectionPagerAdapter;

public class CollectionFragment extends BaseFragment<CollectionActivity, CollectionPresenter> implements CollectionContract.ICollectionView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new CollectionPagerAdapter(getChildFragmentManager()));
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_collection;
    }
}
