/*
 * Hosts the bind-phone fragment and injects this activity's presenter, using that fragment as the
 * presenter's view.
 */
package cn.gardavan.memore.ui.bindtel;

import android.os.Bundle;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.bindtel.di.BindTelModule;
import cn.gardavan.memore.ui.bindtel.di.DaggerBindTelComponent;

public class BindTelActivity extends BaseActivity<BindTelPresenter>{

    @Override
    protected void setupComponent(BaseComponent component) {
        // Reuses any fragment already in R.id.content, such as one restored after recreation, so a
        // second copy is not added.
        BindTelFragment fragment = (BindTelFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new BindTelFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }

        // The fragment must exist before this call, because BindTelModule takes it as the view the
        // presenter reports to.
        DaggerBindTelComponent.builder()
                .baseComponent(component)
                .bindTelModule(new BindTelModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bindtel;
    }

    /**
     * Nothing to prepare here; the fragment sets up its own toolbar and input fields.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }
}
