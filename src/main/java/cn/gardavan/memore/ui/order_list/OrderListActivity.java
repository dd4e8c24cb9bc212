/*
 * Hosts the order list screen. setupComponent reuses the fragment already in the content
 * container, or adds a new one. It then builds the order list component with that fragment as the
 * view, injects the activity, and keeps the component so getOrderListComponent can return it. The
 * home button acts as back.
 */
package cn.gardavan.memore.ui.order_list;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.order_list.di.DaggerOrderListComponent;
import cn.gardavan.memore.ui.order_list.di.OrderListComponent;
import cn.gardavan.memore.ui.order_list.di.OrderListModule;

public class OrderListActivity extends BaseActivity<OrderListPresenter> {

    private OrderListComponent mOrderListComponent;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {


    }

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Looking the fragment up first avoids adding a second copy when the fragment manager has
        // already restored one.
        OrderListFragment fragment = (OrderListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new OrderListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // The fragment goes into the module as the view, so the injected presenter talks to the
        // fragment instance that is in the container.
        mOrderListComponent = DaggerOrderListComponent.builder()
                .baseComponent(baseComponent)
                .orderListModule(new OrderListModule(fragment))
                .build();
        mOrderListComponent.inject(this);
    }

    /**
     * Returns null until setupComponent has run.
     */
    public OrderListComponent getOrderListComponent() {
        return mOrderListComponent;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_orderlist;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
