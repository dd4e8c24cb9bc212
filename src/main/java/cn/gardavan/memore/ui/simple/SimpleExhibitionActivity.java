/*
 * Hosts SimpleExhibitionFragment in the content container and injects the screen's presenter.
 * setupComponent first finds or creates the fragment, then builds the component with that fragment
 * as the view. The presenter therefore talks to the fragment that is actually shown, and the
 * fragment sets up its own data from the intent. The toolbar's home item is handled as a back
 * press.
 */
package cn.gardavan.memore.ui.simple;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.simple.di.DaggerSimpleExhibitionComponent;
import cn.gardavan.memore.ui.simple.di.SimpleExhibitionModule;

public class SimpleExhibitionActivity extends BaseActivity<SimpleExhibitionPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        SimpleExhibitionFragment simpleexhibitionFragment = (SimpleExhibitionFragment)
                getSupportFragmentManager()
                        .findFragmentById(R.id.content);
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when none is found.
        if (simpleexhibitionFragment == null) {
            simpleexhibitionFragment = new SimpleExhibitionFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, simpleexhibitionFragment).commit();
        }
        // Built only after the fragment exists, because the module needs it as the view.
        DaggerSimpleExhibitionComponent.builder()
                .baseComponent(baseComponent)
                .simpleExhibitionModule(new SimpleExhibitionModule(simpleexhibitionFragment))
                .build().inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_simpleexhibition;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        switch (item.getItemId()) {
            // The home or up arrow behaves like the back button; every other item goes to the
            // superclass.
            case android.R.id.home:
                onBackPressed();
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
        }
        return res;
    }
}
