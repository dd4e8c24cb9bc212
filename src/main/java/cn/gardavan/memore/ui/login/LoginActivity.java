/*
 * Hosts the login screen. It puts a LoginFragment in the content container and injects its
 * presenter through a Dagger component built with that fragment as the view.
 */
package cn.gardavan.memore.ui.login;

import android.os.Bundle;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.login.di.DaggerLoginComponent;
import cn.gardavan.memore.ui.login.di.LoginModule;

public class LoginActivity extends BaseActivity<LoginPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // An existing fragment, as after recreation, is reused so only one is ever added and the
        // presenter is wired to the one shown.
        LoginFragment fragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new LoginFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerLoginComponent.builder().baseComponent(baseComponent).loginModule(new LoginModule(fragment)).build().inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }
}
