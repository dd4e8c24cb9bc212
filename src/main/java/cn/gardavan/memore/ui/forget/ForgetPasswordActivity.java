/*
 * Places ForgetPasswordFragment in the content container and builds the forget-password component.
 * The fragment acts as the presenter's view, and this activity is injected with the presenter. The
 * toolbar's home item navigates back.
 */
package cn.gardavan.memore.ui.forget;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.forget.di.ForgetPasswordModule;
import cn.gardavan.memore.ui.forget.di.DaggerForgetPasswordComponent;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Looks the fragment up first, so a restored fragment is reused instead of a duplicate
        // being stacked in the container.
        ForgetPasswordFragment fragment = (ForgetPasswordFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new ForgetPasswordFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // The module takes the fragment instance itself, so the component can be built before the
        // asynchronous commit() has attached it.
        DaggerForgetPasswordComponent.builder()
                .baseComponent(baseComponent)
                .forgetPasswordModule(new ForgetPasswordModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
