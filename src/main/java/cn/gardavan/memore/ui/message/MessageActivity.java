package cn.gardavan.memore.ui.message;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.message.di.DaggerMessageComponent;
import cn.gardavan.memore.ui.message.di.MessageModule;

public class MessageActivity extends BaseActivity<MessagePresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // After recreation the fragment manager already holds this fragment. Reusing it keeps a
        // second copy from being added to R.id.content.
        MessageFragment messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content,messageFragment).commit();
        }

        // The module takes the fragment as the presenter's view, so the fragment has to exist
        // before the component is built.
        DaggerMessageComponent.builder().baseComponent(baseComponent).messageModule(new MessageModule(messageFragment)).build().inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_message;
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
