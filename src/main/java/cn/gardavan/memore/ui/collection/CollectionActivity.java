/*
 * Hosts the collection screen. It reuses or adds the CollectionFragment, builds a
 * CollectionComponent with that fragment as the view, and injects the activity's presenter. The
 * component is kept and exposed through getCollectionComponent, and the home button maps to back
 * navigation.
 */
package cn.gardavan.memore.ui.collection;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.collection.di.CollectionComponent;
import cn.gardavan.memore.ui.collection.di.CollectionModule;
import cn.gardavan.memore.ui.collection.di.DaggerCollectionComponent;

/**
 * 我的收藏: 体验, 品味, 闪念三个子页面
 */
public class CollectionActivity extends BaseActivity<CollectionPresenter> {

    private CollectionComponent mCollectionComponent;

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Looks for an existing fragment first, so after recreation the one restored by the
        // fragment manager is reused instead of adding a second one to the container.
        CollectionFragment fragment = (CollectionFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new CollectionFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // Built after the fragment exists because the module takes it as the view. The commit
        // above is asynchronous, so the fragment may not be attached yet when injection runs.
        mCollectionComponent = DaggerCollectionComponent.builder()
                .baseComponent(baseComponent)
                .collectionModule(new CollectionModule(fragment))
                .build();
        mCollectionComponent.inject(this);
    }

    public CollectionComponent getCollectionComponent() {
        return mCollectionComponent;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_collection;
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
