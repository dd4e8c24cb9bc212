/*
 * Shows the registration form and forwards its input to the presenter, which does all validation
 * and network work. Clicking get-code sends the trimmed phone number, and clicking register sends
 * the agreement box state plus phone, code and both passwords. The agreement link opens
 * SimpleExhibitionActivity with a title and the text of R.string.xy as extras.
 */
package cn.gardavan.memore.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.simple.SimpleExhibitionActivity;

public class RegisterFragment extends BaseFragment<RegisterActivity, RegisterPresenter> implements RegisterContract.IRegisterView {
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
    @BindView(R.id.sure_box)
    CheckBox sureBox;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Making this toolbar the action bar lets the host activity's home-arrow handling apply to
        // it.
        mActivity.setSupportActionBar(toolbar);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_register;
    }

    @OnClick({R.id.get_code, R.id.register,R.id.xy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // The button itself is passed along so the presenter can disable it and show the
                // countdown on it after a code is sent.
                mPresenter.requestCode(getCode, phone.getText().toString().trim());
                break;
            case R.id.register:
                // Only the phone number is trimmed; code and passwords are sent as typed, so
                // spaces count toward their lengths and toward the match check.
                String phoneNo = phone.getText().toString().trim();
                String code = this.code.getText().toString();
                String pwd = newPassword.getText().toString();
                String cpwd = newPassword2.getText().toString();
                // The checkbox state goes to the presenter, which refuses to register until it is
                // true.
                mPresenter.register(sureBox.isChecked(),phoneNo, code, pwd, cpwd);
                break;
            case R.id.xy:
                // The extras carry the page title and the agreement text that the exhibition
                // activity displays.
                Intent intent = new Intent();
                intent.putExtra("titleName","“Me More”平台使用协议");
                intent.putExtra("content_text",getResources().getString(R.string.xy));
                startActivity(intent, SimpleExhibitionActivity.class,false);
                break;
            default:
                break;
        }
    }
}
