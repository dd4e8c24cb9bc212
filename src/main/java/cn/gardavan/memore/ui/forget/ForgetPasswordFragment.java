/*
 * Reset-password form. It binds a toolbar, a phone field, a code field and two password fields,
 * and installs the toolbar as the activity's action bar. The get_code button calls requestCode,
 * and the done button calls resetPassword with the collected fields.
 */
package cn.gardavan.memore.ui.forget;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class ForgetPasswordFragment extends BaseFragment<ForgetPasswordActivity, ForgetPasswordPresenter> implements ForgetPasswordContract.IForgetPasswordView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.code)
    EditText code;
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
        return R.layout.fragment_forget_password;
    }

    @OnClick({R.id.get_code, R.id.done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // The getCode TextView itself is passed along with the trimmed phone number.
                mPresenter.requestCode(getCode, phone.getText().toString().trim());
                break;
            case R.id.done:
                // Only the phone is trimmed; the code and both passwords reach resetPassword
                // exactly as typed, surrounding spaces included.
                String phoneNo = phone.getText().toString().trim();
                // The local String named code shadows the EditText field, which is why the field
                // is read through this.code.
                String code = this.code.getText().toString();
                String pwd = newPassword.getText().toString();
                String cpwd = newPassword2.getText().toString();
                mPresenter.resetPassword(phoneNo, code, pwd, cpwd);
                break;
            default:
                break;
        }
    }
}
