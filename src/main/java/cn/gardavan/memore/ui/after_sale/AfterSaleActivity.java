/*
 * Hosts the after-sale refund screen: it places the form fragment in the content container and
 * builds the dependency component that injects the presenter, passing the fragment as the view
 * along with the order number and total price read from the launching intent.
 */
package cn.gardavan.memore.ui.after_sale;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.after_sale.di.AfterSaleModule;
import cn.gardavan.memore.ui.after_sale.di.DaggerAfterSaleComponent;

public class AfterSaleActivity extends BaseActivity<AfterSalePresenter> {
    @Override
    protected void setupComponent(BaseComponent component) {
        // A missing "totalprice" extra falls back to 0, which the presenter then uses as the
        // refund ceiling.
        float totalprice = getIntent().getFloatExtra("totalprice", 0);
        String orderNo = getIntent().getStringExtra("order_number");

        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of adding a second one; it must exist before the module is built because the
        // module receives it.
        AfterSaleFragment fragment = (AfterSaleFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new AfterSaleFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }


        DaggerAfterSaleComponent.builder()
                .baseComponent(component)
                .afterSaleModule(new AfterSaleModule(fragment, totalprice, orderNo))
                .build()
                .inject(this);
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_aftersale;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's home button acts like the back key.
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
