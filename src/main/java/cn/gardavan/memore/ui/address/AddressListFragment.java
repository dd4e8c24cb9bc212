/*
 * Sets up the address list screen once the view is bound: it installs the toolbar as the
 * activity's action bar, attaches a vertical list to the presenter's adapter, and asks the
 * presenter to load the addresses.
 */
package cn.gardavan.memore.ui.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class AddressListFragment extends BaseFragment<AddressListActivity, AddressListPresenter> implements AddressListContract.IAddressListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // The adapter is attached before the request, so the presenter's list and adapter already
        // exist when the response arrives and fills them.
        mRecyclerView.setAdapter(mPresenter.getAdapter());
        mPresenter.requestAddressList();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_addresslist;
    }
}
