/*
 * Hosts the AR screen. It reads a list of picture paths from the launching intent, reuses or adds
 * the ArFragment that acts as the view, and builds the AR injector with both so the presenter
 * receives them. Afterwards it routes touch events and the toolbar home button.
 */
package cn.gardavan.memore.ui.ar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.ar.di.ArModule;
import cn.gardavan.memore.ui.ar.di.DaggerArComponent;

import java.util.ArrayList;

public class ArActivity extends BaseActivity<ArPresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {

        // Null when the intent carries no such extra.
        ArrayList<String> arPics = getIntent().getStringArrayListExtra("StringArray");

        ArFragment fragment = (ArFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // A fragment restored by the fragment manager after recreation is reused, so a second one
        // is not stacked into the same container.
        if(fragment == null){

            fragment = new ArFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content,fragment).commit();
        }

        DaggerArComponent.builder()
                .baseComponent(baseComponent)
                .arModule(new ArModule(fragment,arPics))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_ar;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                result = true;
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }


    /**
     * Every touch reaches the presenter first, which reacts only to ACTION_UP, and is then
     * dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        mPresenter.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
