/*
 * Hosts the experience list screen. It reads a title and a type from the launching intent and
 * makes sure one list fragment sits in the content container. It then builds the list component,
 * which injects the presenter with that fragment as its view. The toolbar home button acts as
 * back.
 */
package cn.gardavan.memore.ui.experience_list;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.experience_list.di.DaggerExperienceListComponent;
import cn.gardavan.memore.ui.experience_list.di.ExperienceListModule;

/**
 * description：体验界面
 */

public class ExperienceListActivity extends BaseActivity<ExperienceListPresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        String strTitle= getIntent().getStringExtra("titleName");
        // A missing extra gives type 0, which is then sent unchanged in the list request.
        int intType = getIntent().getIntExtra("experience_class",0);

        ExperienceListFragment experienceListFragment = (ExperienceListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none is found; this avoids stacking two list fragments.
        if (experienceListFragment == null) {
            experienceListFragment = new ExperienceListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, experienceListFragment).commit();
        }
        // The fragment object is passed as the view right away, even though commit() runs
        // asynchronously and the fragment may not yet be attached.
        DaggerExperienceListComponent.builder()
                .baseComponent(baseComponent)
                .experienceListModule(new ExperienceListModule(experienceListFragment,strTitle,intType))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_experiencelist;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Consumes the home button by returning true, so the superclass never sees it.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
