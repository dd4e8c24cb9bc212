/*
 * Change-password form. It binds a toolbar and three password fields, installs the toolbar as the
 * host activity's action bar, and on the done button passes the typed texts to the presenter.
 */
package cn.gardavan.memore.ui.forget;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class ChangePasswordFragment extends BaseFragment<ChangePasswordActivity, ChangePasswordPresenter> implements ChangePasswordContract.IChangePasswordView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.old_password)
    EditText oldPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.new_password2)
    EditText newPassword2;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_change_password;
    }

    @OnClick(R.id.done)
    public void onClick(View view) {
        // The texts are neither trimmed nor checked here. Length and match checks happen in the
        // presenter, and the old password is sent exactly as typed.
        String oldPwd = oldPassword.getText().toString();
        String pwd = newPassword.getText().toString();
        String cpwd = newPassword2.getText().toString();
        mPresenter.changePassword(oldPwd, pwd, cpwd);
    }
}
