/*
 * Shows the fund amount. On setup it installs its toolbar as the host activity's action bar with
 * an up arrow and asks the presenter to load the amount, which comes back through showFund.
 */
package cn.gardavan.memore.ui.fund;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class FundFragment extends BaseFragment<FundActivity, FundPresenter> implements FundContract.IFundView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_fund)
    TextView tvFund;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mPresenter.getFundOver();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_fund;
    }

    @Override
    public void showFund(String fund) {
        // The text from the presenter is shown as received, with no formatting.
        tvFund.setText(fund);
    }
}
