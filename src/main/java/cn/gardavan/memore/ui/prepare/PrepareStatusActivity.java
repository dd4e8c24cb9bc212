/*
 * Hosts the prepare-status screen. setupComponent reads the order number from the launching intent
 * and reuses or adds the fragment in the content container. It then builds a component with that
 * fragment as the view and injects the activity's presenter. The home (up) button in the action
 * bar calls onBackPressed.
 */
package cn.gardavan.memore.ui.prepare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.prepare.di.DaggerPrepareStatusComponent;
import cn.gardavan.memore.ui.prepare.di.PrepareStatusModule;

public class PrepareStatusActivity extends BaseActivity<PrepareStatusPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // This is null if the intent lacks the extra; it is passed on to the module unchecked.
        String orderNo = getIntent().getStringExtra("order_number");

        // Looking the fragment up first avoids adding a second copy when the activity is recreated
        // and the fragment manager has restored the old one.
        PrepareStatusFragment fragment = (PrepareStatusFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new PrepareStatusFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment)
                    .commit();
        }

        DaggerPrepareStatusComponent.builder()
                .baseComponent(baseComponent)
                .prepareStatusModule(new PrepareStatusModule(fragment, orderNo))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_preparestatus;
    }

    @Override
    protected void trySetupData(@Nullable Bundle savedInstanceState) {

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
