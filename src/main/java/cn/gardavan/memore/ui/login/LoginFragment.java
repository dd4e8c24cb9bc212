/*
 * Login screen that collects a phone number plus either a password or an SMS code and forwards
 * each button press to LoginPresenter. One flag picks between password and code login, and
 * changeUi restyles the second field, the get-code button and the toggle label to match it.
 * Third-party buttons pass the hosting LoginActivity and a SHARE_MEDIA value to the presenter,
 * while forget-password and register open other activities.
 */
package cn.gardavan.memore.ui.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.forget.ForgetPasswordActivity;
import cn.gardavan.memore.ui.register.RegisterActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginFragment extends BaseFragment<LoginActivity, LoginPresenter> implements LoginContract.ILoginView {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.change_login_type)
    TextView changeLoginType;

    /**
     * True means the second field holds a password; it starts false and is flipped before the
     * first changeUi call.
     */
    private boolean usePassword;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Flipping the default false makes the screen open in password mode; changeUi must follow
        // so the views match the flag.
        usePassword = !usePassword;
        changeUi();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_login;
    }

    @OnClick({R.id.back, R.id.weixin_login, R.id.weibo_login, R.id.qq_login, R.id.forget_password, R.id.login, R.id.register, R.id.get_code, R.id.change_login_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.weixin_login:
                mPresenter.thirdLogin(mActivity, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.weibo_login:
                mPresenter.thirdLogin(mActivity, SHARE_MEDIA.SINA);
                break;
            case R.id.qq_login:
                mPresenter.thirdLogin(mActivity, SHARE_MEDIA.QQ);
                break;
            case R.id.forget_password:
                startActivity(ForgetPasswordActivity.class, false);
                break;
            case R.id.login:
                // Both fields are read as typed, without trimming; phone format and length checks
                // happen in the presenter.
                String phoneNo = this.phone.getText().toString();
                String passwordOrCode = this.code.getText().toString();
                if (usePassword) {
                    mPresenter.loginForPassword(phoneNo, passwordOrCode);
                } else {
                    mPresenter.loginForSMSCode(phoneNo, passwordOrCode);
                }
                break;
            case R.id.register:
                startActivity(RegisterActivity.class, false);
                break;
            case R.id.get_code:
                // The button itself is passed along so the presenter can run its countdown label
                // on it after a successful send.
                mPresenter.getSMSCode(getCode, phone.getText().toString());
                break;
            case R.id.change_login_type:
                usePassword = !usePassword;
                changeUi();
                break;
            default:
                break;
        }
    }

    /**
     * Password mode hides the get-code button, masks text input and labels the toggle for code
     * login; code mode shows the button, switches to a numeric keyboard and labels the toggle for
     * password login.
     */
    private void changeUi() {
        if (usePassword) {
            getCode.setVisibility(View.GONE);
            code.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_password, 0, 0, 0);
            code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            code.setHint("密码");
            changeLoginType.setText("验证码登入");
        } else {
            getCode.setVisibility(View.VISIBLE);
            code.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_code, 0, 0, 0);
            code.setInputType(InputType.TYPE_CLASS_NUMBER);
            code.setHint(R.string.v_code);
            changeLoginType.setText("密码登入");
        }

    }
}
