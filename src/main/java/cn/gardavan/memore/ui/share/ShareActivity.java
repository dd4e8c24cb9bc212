/*
 * Activity hosting the share screen: it makes sure a ShareFragment sits in R.id.content, then uses
 * that fragment as the view when building the share component that injects its presenter.
 */
package cn.gardavan.memore.ui.share;

import android.os.Bundle;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.share.di.DaggerShareComponent;
import cn.gardavan.memore.ui.share.di.ShareModule;

public class ShareActivity extends BaseActivity<SharePresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Reusing a fragment already in the container, such as one the fragment manager restored
        // after recreation, avoids stacking a second copy; a new one is added only when none
        // exists.
        ShareFragment fragment = (ShareFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new ShareFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerShareComponent.builder()
                .baseComponent(baseComponent)
                .shareModule(new ShareModule(fragment))
                .build().inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_share;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }


}
