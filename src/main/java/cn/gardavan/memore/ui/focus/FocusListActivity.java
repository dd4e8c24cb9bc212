/*
 * Hosts the focus list screen. setupComponent reuses the FocusListFragment already in R.id.content
 * or adds a new one, then builds DaggerFocusListComponent with that fragment as the view and
 * injects the presenter into this activity. The toolbar's home button is mapped to back
 * navigation.
 */
package cn.gardavan.memore.ui.focus;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.focus.di.DaggerFocusListComponent;
import cn.gardavan.memore.ui.focus.di.FocusListModule;

public class FocusListActivity extends BaseActivity<FocusListPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Looking the fragment up first keeps a fragment restored after recreation, instead of
        // adding a second one to the same container.
        FocusListFragment fragment = (FocusListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (null == fragment) {
            fragment = new FocusListFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, fragment)
                    .commit();
        }

        // The fragment must exist before this point because FocusListModule receives it as the
        // presenter's view.
        DaggerFocusListComponent.builder()
                .baseComponent(baseComponent)
                .focusListModule(new FocusListModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_focuslist;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // The home/up button behaves like back; every other item falls through to the
            // superclass result.
            case android.R.id.home: {
                this.onBackPressed();
                ret = true;
                break;
            }
            default: {
                ret = super.onOptionsItemSelected(item);
                break;
            }
        }
        return ret;
    }
}
