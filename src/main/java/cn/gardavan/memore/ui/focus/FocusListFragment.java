/*
 * Shows the list of followed designers. Once the view is set up, it installs the toolbar as the
 * activity's action bar, gives the recycler a vertical linear layout and the presenter's adapter,
 * and then asks the presenter to load the list.
 */
package cn.gardavan.memore.ui.focus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class FocusListFragment extends BaseFragment<FocusListActivity,FocusListPresenter> implements FocusListContract.IFocusListView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);

        recycler.setLayoutManager(new LinearLayoutManager(context()));
        // The adapter must be attached before requestFocusList, because the response handler calls
        // notifyDataSetChanged on the adapter that getAdapter creates.
        recycler.setAdapter(mPresenter.getAdapter());

        mPresenter.requestFocusList();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_focuslist;
    }
}
