/*
 * Settings screen fragment: it installs its toolbar as the host activity's action bar and routes
 * taps on two entries, opening AccountActivity for the account entry and asking the presenter to
 * log out for the other.
 */
package cn.gardavan.memore.ui.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.account.AccountActivity;

public class SettingFragment extends BaseFragment<SettingActivity, SettingPresenter> implements SettingContract.ISettingView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_setting;
    }

    /**
     * Only these two ids are bound to this handler, so the switch needs no default branch.
     */
    @OnClick({R.id.account, R.id.login_out})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account:
                startActivity(AccountActivity.class, false);
                break;
            case R.id.login_out:
                mPresenter.loginOut();
                break;
        }
    }
}
