/*
 * Shows the account screen's binding rows and sends taps to the presenter. On setup it installs
 * the toolbar as the action bar and asks the presenter for the current binding flags, which come
 * back through updateUi. Binding taps act only after that request has succeeded. Until then, any
 * binding tap just retries the request.
 */
package cn.gardavan.memore.ui.account;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.bindtel.BindTelActivity;
import cn.gardavan.memore.ui.forget.ChangePasswordActivity;

public class AccountFragment extends BaseFragment<AccountActivity, AccountPresenter> implements AccountContract.IAccountView {


    @BindView(R.id.qq_state)
    TextView qqState;
    @BindView(R.id.wx_state)
    TextView wxState;
    @BindView(R.id.sina_state)
    TextView sinaState;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        mPresenter.requestThirdData();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_account;
    }

    @OnClick({R.id.bind_tel, R.id.bindQQ, R.id.bindwx, R.id.bind_sina})
    public void onClick(View v) {
        // Before the first successful state reply, the presenter's flags are all false, so a tap
        // refetches instead of binding. The presenter sets isSuccess only to true, so once it
        // succeeds this branch stays open.
        if (mPresenter.isSuccess()) {
            switch (v.getId()) {
                case R.id.bind_tel:
                    startActivity(BindTelActivity.class, false);
                    break;
                case R.id.bindQQ:
                    mPresenter.bindQQ();
                    break;
                case R.id.bindwx:
                    mPresenter.bindWX();
                    break;
                case R.id.bind_sina:
                    mPresenter.bindSina();
                    break;
            }
        } else {
            mPresenter.requestThirdData();
        }
    }

    @OnClick(R.id.change_password)
    public void onClick() {
        // Changing the password does not depend on the binding state being loaded.
        startActivity(ChangePasswordActivity.class, false);
    }

    @Override
    public void updateUi(boolean qqState, boolean wxState, boolean sinaState) {
        // Each row shows the bound label when its flag is true and the tap-to-bind prompt
        // otherwise.
        this.qqState.setText(qqState?"已绑定":"点击绑定");
        this.wxState.setText(wxState?"已绑定":"点击绑定");
        this.sinaState.setText(sinaState?"已绑定":"点击绑定");
    }

}
