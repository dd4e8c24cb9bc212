/*
 * Hosts the evaluation list. It reads the target id and type from the launching intent, makes sure
 * an EvaluateFragment sits in the content container, and injects its presenter through a component
 * built with that fragment as the view. The Up arrow in the action bar acts as Back.
 */
package cn.gardavan.memore.ui.evaluate;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.evaluate.di.DaggerEvaluateComponent;
import cn.gardavan.memore.ui.evaluate.di.EvaluateModule;

public class EvaluateActivity extends BaseActivity<EvaluatePresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        int id = getIntent().getIntExtra("intentId", 0);

        //0是商品1是体验
        int type = getIntent().getIntExtra("type_intent", 0);

        //从FragmentManager中查找EvaluateFragment实例
        EvaluateFragment mainFragment = (EvaluateFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // A new fragment is added only when none is found, so after recreation the one the
        // FragmentManager restored is reused instead of stacking a second copy.
        if (mainFragment == null) {
            mainFragment = new EvaluateFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, mainFragment).commit();
        }

        // Missing extras default to 0; for example, launching without type_intent gives type 0,
        // and the commodity list is requested.
        DaggerEvaluateComponent.builder()
                .baseComponent(baseComponent)
                .evaluateModule(new EvaluateModule(mainFragment, id, type))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The Up arrow is handled here and reported as consumed; other items go to the
            // superclass.
            case  android.R.id.home:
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
