/*
 * Hosts the screen for entering return express details. It reads an id from the intent, makes sure
 * an InputExpressFragment sits in R.id.content, and injects the presenter through a component
 * whose module carries that fragment as the view and the id. Loading data is left to the fragment,
 * so trySetupData here does nothing.
 */
package cn.gardavan.memore.ui.express;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.express.di.DaggerInputExpressComponent;
import cn.gardavan.memore.ui.express.di.InputExpressModule;

public class InputExpressActivity extends BaseActivity<InputExpressPresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // A missing "intentId" extra yields 0, which reaches the presenter unchanged.
        int intentId = getIntent().getIntExtra("intentId", 0);
        InputExpressFragment fragment = (InputExpressFragment)
                getSupportFragmentManager().findFragmentById(R.id.content);
        // After recreation the fragment manager has already restored the fragment, so reusing it
        // avoids adding a second copy; the component is still rebuilt around whichever instance is
        // found.
        if (fragment == null) {
            fragment = new InputExpressFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerInputExpressComponent.builder()
                .baseComponent(baseComponent)
                .inputExpressModule(new InputExpressModule(fragment, intentId))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_inputexpress;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back key.
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
