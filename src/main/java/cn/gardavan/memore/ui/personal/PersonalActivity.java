/*
 * Hosts the profile fragment and connects its presenter through Dagger. setupComponent reuses the
 * fragment that the FragmentManager already holds in R.id.content, or adds a new one, then builds
 * a PersonalComponent with that fragment as the view and injects the activity. The action bar's
 * home item acts as Back.
 */
package cn.gardavan.memore.ui.personal;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.personal.di.DaggerPersonalComponent;
import cn.gardavan.memore.ui.personal.di.PersonalModule;

public class PersonalActivity extends BaseActivity<PersonalPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        PersonalFragment fragment = (PersonalFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // After a configuration change the restored fragment is found here, so a new one is added
        // only on first creation; adding another would put two fragments in the container.
        if (fragment == null) {
            fragment = new PersonalFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // The fragment goes into PersonalModule before injection, so the presenter's view is the
        // same fragment shown on screen.
        DaggerPersonalComponent.builder().baseComponent(baseComponent).personalModule(new PersonalModule(fragment)).build().inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returning true marks the home item as handled, so it does not reach the
                // superclass.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
