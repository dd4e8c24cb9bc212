/*
 * Hosts the add/edit address screen. setupComponent reuses the fragment already in R.id.content or
 * adds a new one, then builds the address component with that fragment as the view and injects
 * this activity. The toolbar's home button behaves like back.
 */
package cn.gardavan.memore.ui.address;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.address.di.AddAddressModule;
import cn.gardavan.memore.ui.address.di.DaggerAddAddressComponent;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Looking the fragment up first avoids adding a second copy when the activity is recreated
        // and the fragment manager has already restored one.
        AddAddressFragment fragment = (AddAddressFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new AddAddressFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerAddAddressComponent.builder().baseComponent(baseComponent).addAddressModule(new AddAddressModule(fragment)).build().inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_addaddress;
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
