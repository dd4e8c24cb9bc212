/*
 * Hosts the account screen by reusing or adding the account fragment in the content container,
 * then building the Dagger component around that fragment and injecting this activity. The
 * toolbar's home button goes back. Activity results are forwarded to UMShareAPI so third-party
 * sign-in started from the presenter can finish.
 */
package cn.gardavan.memore.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.account.di.AccountModule;
import cn.gardavan.memore.ui.account.di.DaggerAccountComponent;

import com.umeng.socialize.UMShareAPI;

public class AccountActivity extends BaseActivity<AccountPresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // The existing fragment is looked up first so a fragment restored by the fragment manager
        // is reused instead of a second one being added on top.
        AccountFragment fragment = (AccountFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new AccountFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // This runs after the lookup, so the module gets the fragment instance that actually sits
        // in the content container.
        DaggerAccountComponent.builder()
                .baseComponent(baseComponent)
                .accountModule(new AccountModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_account;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result of the sign-in activity it launched in order to report the
        // outcome to the listener passed to doOauthVerify.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
