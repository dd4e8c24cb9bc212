/*
 * Hosts the screen for posting an evaluation. It reads the order id, item id and order type from
 * the launching intent, makes sure a PushEvaluateFragment sits in the content container, and
 * injects its presenter through a component built with that fragment as the view. The Up arrow in
 * the action bar acts as Back.
 */
package cn.gardavan.memore.ui.evaluate;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.evaluate.di.DaggerPushEvaluateComponent;
import cn.gardavan.memore.ui.evaluate.di.PushEvaluateModule;

public class PushEvaluateActivity extends BaseActivity<PushEvaluatePresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        int orderId = getIntent().getIntExtra("intentId", 0);

        int itemId = getIntent().getIntExtra("intent_id2", 0);

        // Unlike the two ids, which default to 0, a missing orderType defaults to 1.
        int orderType = getIntent().getIntExtra("orderType", 1);

        //从FragmentManager中查找PushEvaluateFragment实例
        PushEvaluateFragment mainFragment = (PushEvaluateFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // A fragment the FragmentManager restored after recreation is reused, and a new one is
        // added only when none exists, so copies never stack.
        if (mainFragment == null) {
            mainFragment = new PushEvaluateFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, mainFragment).commit();
        }

        DaggerPushEvaluateComponent.builder()
                .baseComponent(baseComponent)
                .pushEvaluateModule(new PushEvaluateModule(mainFragment, orderId, itemId, orderType))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_pushevaluate;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The Up arrow is handled here and reported as consumed with true; other items go to
            // the superclass.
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
