/*
 * Hosts ChangePasswordFragment in the content container and builds the change-password component.
 * The fragment serves as the presenter's view, and this activity receives the presenter. The
 * toolbar's home button goes back.
 */
package cn.gardavan.memore.ui.forget;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.forget.di.ChangePasswordModule;
import cn.gardavan.memore.ui.forget.di.DaggerChangePasswordComponent;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Reuses a fragment already in the container, as after recreation, so a second copy is not
        // added. The component is then built around whichever instance was found.
        ChangePasswordFragment fragment = (ChangePasswordFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new ChangePasswordFragment();
            // commit() is asynchronous, but the module takes the fragment object directly, so
            // building the component does not wait for the transaction.
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerChangePasswordComponent.builder()
                .baseComponent(baseComponent)
                .changePasswordModule(new ChangePasswordModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_change_password;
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
