/*
 * Hosts the designer screen: it loads its layout, adds a single content fragment and builds the
 * Dagger graph that injects the presenter, using the designer id from the launching Intent.
 */
package cn.gardavan.memore.ui.designer;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.designer.di.DaggerDesignerComponent;
import cn.gardavan.memore.ui.designer.di.DesignerModule;

public class DesignerActivity extends BaseActivity<DesignerPresenter> {

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_designer;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back key.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // The designer id comes from the extra "intentId" and is 0 when that extra is absent.
        int id = getIntent().getIntExtra("intentId", 0);
        DesignerFragment fragment = (DesignerFragment) getSupportFragmentManager().findFragmentById(R.id
                .content);
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // when none is found, which avoids a duplicate.
        if (fragment == null) {
            fragment = new DesignerFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerDesignerComponent.builder()
                .baseComponent(baseComponent)
                .designerModule(new DesignerModule(fragment, id))
                .build()
                .inject(this);
    }
}
