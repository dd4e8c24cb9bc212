/*
 * Hosts the fund screen. It places a FundFragment in the content container and builds the Dagger
 * component that injects the activity's presenter, with that fragment as the view.
 */
package cn.gardavan.memore.ui.fund;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.fund.di.DaggerFundComponent;
import cn.gardavan.memore.ui.fund.di.FundModule;

public class FundActivity extends BaseActivity<FundPresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // A fragment the FragmentManager already holds, as after the activity is recreated, is
        // reused so no second copy is added. Either way the same instance goes to FundModule, so
        // the presenter talks to the fragment actually on screen.
        FundFragment fragment = (FundFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new FundFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerFundComponent.builder()
                .baseComponent(baseComponent)
                .fundModule(new FundModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fund;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, which FundFragment enables, acts the same as the back
            // button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
