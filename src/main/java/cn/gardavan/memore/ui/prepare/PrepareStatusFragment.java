/*
 * Shows the prepare-status list. Once its views are bound, it installs the toolbar as the
 * activity's action bar, attaches the presenter's adapter to a vertical list, and asks the
 * presenter to load statuses.
 */
package cn.gardavan.memore.ui.prepare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class PrepareStatusFragment extends BaseFragment<PrepareStatusActivity, PrepareStatusPresenter> implements PrepareStatusContract.IPrepareStatusView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void trySetupData(@Nullable Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter must be set before loading, because the presenter's response handlers call
        // notifyDataSetChanged on it.
        recycler.setAdapter(mPresenter.getAdapter());

        mPresenter.getPrepareStatuses();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_preparestatus;
    }
}
