/*
 * Hosts the payment result screen. setupComponent takes the PayOrder extra put in by the payment
 * presenter and reuses or adds the PayResultFragment in R.id.content. It builds the result
 * component with that fragment and order, then injects the activity. The home item behaves like
 * back.
 */
package cn.gardavan.memore.ui.pay;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.pay.di.DaggerPayResultComponent;
import cn.gardavan.memore.ui.pay.di.PayResultModule;
import cn.gardavan.memore.ui.pay.model.PayOrder;

public class PayResultActivity extends BaseActivity<PayResultPresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Null when the extra is absent; it is passed to PayResultModule as is.
        PayOrder payOrder = getIntent().getParcelableExtra("parcelable_object");
        PayResultFragment fragment = (PayResultFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // A fragment restored after recreation is reused, so only the first launch adds one.
        if (fragment == null) {
            fragment = new PayResultFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerPayResultComponent.builder()
                .baseComponent(baseComponent)
                .payResultModule(new PayResultModule(fragment, payOrder))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_payresult;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returning true marks the home item as handled, so the superclass does not
                // process it again.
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
