/*
 * Hosts the process-detail screen. It reads an id and a title from the launching intent and makes
 * sure a ProcessDetailFragment sits in the content container. It then builds the process-detail
 * component with that fragment as the view, so the presenter is injected into this activity. The
 * fragment drives loading; this activity supplies the layout and handles the toolbar's home
 * button.
 */
package cn.gardavan.memore.ui.process;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.process.di.DaggerProcessDetailComponent;
import cn.gardavan.memore.ui.process.di.ProcessDetailModule;

public class ProcessDetailActivity extends BaseActivity<ProcessDetailPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        int intentId = getIntent().getIntExtra("intentId", 0);
        String titleName = getIntent().getStringExtra("titleName");
        ProcessDetailFragment processDetailFragment = (ProcessDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // A fragment already in the container, for example after the activity is recreated, is
        // reused rather than adding a second copy, so the view handed to the module is the one on
        // screen.
        if (processDetailFragment == null) {
            // Create the fragment
            processDetailFragment = new ProcessDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, processDetailFragment).commit();
        }

        DaggerProcessDetailComponent.builder().baseComponent(baseComponent)
                .processDetailModule(new ProcessDetailModule(processDetailFragment,intentId,titleName))
                .build().inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_processdetail;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
