/*
 * Hosts the address list screen. setupComponent reads the "booleanValue" extra as isNeedResult,
 * then reuses the fragment already in R.id.content or adds a new one. It passes both into
 * AddressListModule and injects this activity. The toolbar's home button behaves like back.
 */
package cn.gardavan.memore.ui.address;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.address.di.AddressListModule;
import cn.gardavan.memore.ui.address.di.DaggerAddressListComponent;

public class AddressListActivity extends BaseActivity<AddressListPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Defaults to false when the launching intent carries no such extra, and is read before
        // the module is built because the module takes it.
        boolean isNeedResult = getIntent().getBooleanExtra("booleanValue", false);
        AddressListFragment fragment = (AddressListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new AddressListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerAddressListComponent.builder().baseComponent(baseComponent).addressListModule(new AddressListModule(fragment, isNeedResult)).build().inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_addresslist;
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
