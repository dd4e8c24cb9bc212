/*
 * Hosts the ticket screen: it makes sure a TicketFragment sits in the content container, builds
 * the ticket component with that fragment as the view plus the title and order number from the
 * intent, and injects the presenter into itself. The toolbar's home button acts as back.
 */
package cn.gardavan.memore.ui.ticket;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.ticket.di.DaggerTicketComponent;
import cn.gardavan.memore.ui.ticket.di.TicketModule;

public class TicketActivity extends BaseActivity<TicketPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        String name = getIntent().getStringExtra("titleName");
        String orderNum = getIntent().getStringExtra("order_number");
        // Reusing a restored fragment avoids adding a second copy after recreation; commit() is
        // asynchronous, so a new fragment is not attached yet when handed to the module.
        TicketFragment fragment = (TicketFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new TicketFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerTicketComponent.builder().baseComponent(baseComponent).ticketModule(new TicketModule(fragment, name, orderNum)).build().inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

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
