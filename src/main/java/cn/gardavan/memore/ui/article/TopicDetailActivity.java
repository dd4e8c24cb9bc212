/*
 * Hosts the topic detail screen. During component setup it reads the topic id from the intent and
 * finds or adds the detail fragment in the content container. It then builds the topic component
 * with that fragment and the id, and injects the presenter into this activity. Data loading is
 * left to the fragment, and the home button acts as back.
 */
package cn.gardavan.memore.ui.article;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.article.di.DaggerTopicDetailComponent;
import cn.gardavan.memore.ui.article.di.TopicDetailModule;

/**
 * 话题详情
 */
public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter> {

    @Override
    protected void setupComponent(BaseComponent appComponent) {
        // A missing extra gives id 0, which is still passed on to the module.
        int id = getIntent().getIntExtra("intentId",0);
        TopicDetailFragment topicDetailFragment = (TopicDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content);
        // Reusing an existing fragment avoids adding a duplicate after the fragment manager
        // restores state, for example when the activity is recreated.
        if(topicDetailFragment == null){
            topicDetailFragment = new TopicDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content,topicDetailFragment).commit();
        }
        DaggerTopicDetailComponent.builder()
                .baseComponent(appComponent)
                .topicDetailModule(new TopicDetailModule(topicDetailFragment,id))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_topicdetail;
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
