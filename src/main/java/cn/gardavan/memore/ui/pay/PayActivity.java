/*
 * Hosts the payment screen. setupComponent reads the order number, total price and a flag from the
 * launching intent, then reuses or adds the PayFragment in R.id.content. It then builds the
 * payment component with that fragment as the view and injects the activity. The home item behaves
 * like back.
 */
package cn.gardavan.memore.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.pay.di.DaggerPayComponent;
import cn.gardavan.memore.ui.pay.di.PayModule;

public class PayActivity extends BaseActivity<PayPresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        Intent intent = getIntent();
        String orderNo = intent.getStringExtra("order_number");
        // Missing extras fall back to defaults: price 0 and flag false, while a missing order
        // number stays null.
        float totalPrice = intent.getFloatExtra("totalprice", 0f);
        boolean isOpenOrderList = intent.getBooleanExtra("booleanValue", false);
        PayFragment fragment = (PayFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // After recreation the fragment manager already holds the earlier fragment, so a new one
        // is added only on first launch, avoiding two stacked fragments.
        if (fragment == null) {
            fragment = new PayFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerPayComponent.builder()
                .baseComponent(baseComponent)
                .payModule(new PayModule(fragment, orderNo, totalPrice, isOpenOrderList))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_pay;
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
