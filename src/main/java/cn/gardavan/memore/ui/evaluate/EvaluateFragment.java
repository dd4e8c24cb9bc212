/*
 * Shows the evaluation list. During setup it installs its toolbar as the activity's action bar,
 * attaches the presenter's adapter to the RecyclerView and starts the request.
 */
package cn.gardavan.memore.ui.evaluate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class EvaluateFragment extends BaseFragment<EvaluateActivity, EvaluatePresenter> implements EvaluateContract.IEvaluateView {

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);

        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // This must come before requestEvaluateList, since the presenter later fills and refreshes
        // the adapter that getAdapter creates here.
        recycler.setAdapter(mPresenter.getAdapter());
        mPresenter.requestEvaluateList();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_evaluate;
    }
}
