/*
 * Hosts the experience detail fragment and connects it to its presenter through Dagger.
 * setupComponent reads the experience id from the launching intent, reuses or adds the fragment in
 * R.id.content, then builds a component from that id and fragment and injects this activity.
 * Activity results are forwarded to UMShareAPI.
 */
package cn.gardavan.memore.ui.experience;

import android.content.Intent;
import android.os.Bundle;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.experience.di.DaggerExperienceDetailComponent;
import cn.gardavan.memore.ui.experience.di.ExperienceDetailModule;

import com.umeng.socialize.UMShareAPI;

public class ExperienceDetailActivity extends BaseActivity<ExperienceDetailPresenter> {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share flows started through UMShareAPI return their results here, so they are passed on
        // for the share library to finish them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_experiencedetail;
    }

    /**
     * Nothing to do here; all page setup happens in the fragment.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // A missing intentId extra yields 0.
        int experienceId = getIntent().getIntExtra("intentId", 0);

        // After a configuration change the fragment manager restores the fragment in R.id.content,
        // so looking it up first avoids adding a second copy.
        ExperienceDetailFragment fragment = (ExperienceDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content); // 获取已有的View
        if (fragment == null) {
            // 不存在：单独创建
            fragment = new ExperienceDetailFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment).commit(); // 通过Fragment的管理器，开启事务，将其添加到Activity视图中
        }
        // 拿到View和拿到Model一样，让二者建立关联：在View中注入Presenter
        DaggerExperienceDetailComponent.builder()
                .baseComponent(baseComponent)
                .experienceDetailModule(new ExperienceDetailModule(experienceId, fragment))
                .build()
                .inject(this);
    }
}
