/*
 * Hosts the settings fragment and connects its presenter through Dagger. setupComponent reuses the
 * fragment that the FragmentManager already holds in R.id.content, or adds a new one, then builds
 * a SettingComponent with that fragment as the view and injects the activity. The action bar's
 * home item acts as Back.
 */
package cn.gardavan.memore.ui.setting;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.setting.di.DaggerSettingComponent;
import cn.gardavan.memore.ui.setting.di.SettingModule;

public class SettingActivity extends BaseActivity<SettingPresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        SettingFragment fragment = (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // A fragment restored after a configuration change is found above, so a new one is added
        // only the first time; otherwise two would share the container.
        if (fragment == null) {
            fragment = new SettingFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // The fragment is given to SettingModule before injection, so the presenter talks to the
        // fragment that is on screen.
        DaggerSettingComponent.builder()
                .baseComponent(baseComponent)
                .settingModule(new SettingModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returning true marks the home item as handled, so the superclass does not see
                // it.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
