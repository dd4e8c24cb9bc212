/*
 * Hosts the order-creation screen for cart items passed in as JSON. setupComponent parses the
 * "jsonObject" extra into ShopcartCommodity objects, makes sure a CreateOrderFragment sits in
 * R.id.content, then builds the order component around that fragment and the list, which injects
 * the presenter into this activity. Once data setup runs, the presenter is asked for the default
 * address. Activity results and the toolbar's home button are passed on to the presenter and to
 * back navigation.
 */
package cn.gardavan.memore.ui.order_create;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.order_create.di.CreateOrderModule;
import cn.gardavan.memore.ui.order_create.di.DaggerCreateOrderComponent;
import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class CreateOrderActivity extends BaseActivity<CreateOrderPresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        Intent mIntent = getIntent();
        String jsonObject=mIntent.getStringExtra("jsonObject");

        // The extra must hold a JSON array of commodity objects; the parsed list becomes the
        // presenter's fixed item set.
        List<ShopcartCommodity> commodities = JSON.parseArray(jsonObject,ShopcartCommodity.class);

        // Reusing a fragment the manager already holds avoids stacking a second copy when the
        // activity is recreated.
        CreateOrderFragment fragment = (CreateOrderFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new CreateOrderFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // The fragment must be resolved before this point because the module receives it as the
        // view the presenter talks to.
        DaggerCreateOrderComponent
                .builder()
                .baseComponent(baseComponent)
                .createOrderModule(new CreateOrderModule(fragment,commodities))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_createorder;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

        // mPresenter is set by the injection in setupComponent, so this relies on that having run
        // first.
        mPresenter.requestDefaultAddress();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean hasConsume;
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back key and reports the event as handled.
            case android.R.id.home:
                onBackPressed();
                hasConsume = true;
                break;
            default:
                hasConsume = super.onOptionsItemSelected(item);
                break;
        }
        return hasConsume;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after the base handling so the presenter sees every request code.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
