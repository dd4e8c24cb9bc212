package cn.gardavan.memore.ui.message;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.message.di.DaggerMessageListComponent;
import cn.gardavan.memore.ui.message.di.MessageListModule;

public class MessageListActivity extends BaseActivity<MessageListPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Reuses the fragment restored after recreation instead of adding a second one to
        // R.id.content.
        MessageListFragment fragment = (MessageListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new MessageListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content,fragment).commit();
        }

        // The module takes the fragment as the list view, so the fragment has to be created before
        // the component.
        DaggerMessageListComponent.builder().baseComponent(baseComponent)
                .messageListModule(new MessageListModule(fragment)).build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_messagelist;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves the same as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
