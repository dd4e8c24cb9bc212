/*
 * Hosts the order-detail screen. It reads the order id and type from the launching intent and
 * makes sure one OrderDetailFragment sits in the content container. It then builds the Dagger
 * component, which takes that fragment as its view, and injects the activity. The component and id
 * are kept for others to fetch.
 */
package cn.gardavan.memore.ui.order_detail;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.order_detail.di.DaggerOrderDetailComponent;
import cn.gardavan.memore.ui.order_detail.di.OrderDetailComponent;
import cn.gardavan.memore.ui.order_detail.di.OrderDetailModule;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> {

    private OrderDetailComponent mOrderDetailComponent;
    private int id;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Missing extras default to 0 for both the id and the type.
        id = getIntent().getIntExtra("intentId", 0);
        int type = getIntent().getIntExtra("orderType", 0);
        // When the activity is recreated, the fragment manager may already hold a restored
        // fragment. Reusing it avoids adding a second copy.
        OrderDetailFragment fragment = (OrderDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new OrderDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        mOrderDetailComponent = DaggerOrderDetailComponent.builder()
                .baseComponent(baseComponent)
                .orderDetailModule(new OrderDetailModule(fragment, id, type))
                .build();
        // Runs after the component is built, so injected members are in place once setupComponent
        // returns.
        mOrderDetailComponent.inject(this);
    }

    public OrderDetailComponent getOrderDetailComponent() {
        return mOrderDetailComponent;
    }

    public int getId() {
        return id;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_orderdetail;
    }

    /**
     * The toolbar's home button acts like the back button and consumes the event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
