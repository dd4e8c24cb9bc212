/*
 * Hosts the comment detail fragment and wires its dependencies. It reads the comment and its type
 * from the intent and reuses or adds the fragment in R.id.content. It then builds the detail
 * component with that fragment as the view, plus the comment and type, and injects the presenter
 * into itself.
 */
package cn.gardavan.memore.ui.comment;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.common.model.Comment;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.comment.di.CommentDetailModule;
import cn.gardavan.memore.ui.comment.di.DaggerCommentDetailComponent;

/**
 * 评论详情Activity 仅作为容器
 */
public class CommentDetailActivity extends BaseActivity<CommentDetailPresenter> {

    @Override
    protected void setupComponent(BaseComponent component) {
        Comment comment = getIntent().getParcelableExtra("commentDetail");
        // Defaults to 1 when the extra is absent; the presenter treats 1 as an article comment and
        // any other value as a topic comment.
        int type = getIntent().getIntExtra("commentType", 1);
        // Checking for an existing fragment first keeps the one restored after recreation instead
        // of adding a second copy.
        CommentDetailFragment fragment = (CommentDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new CommentDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // The fragment is passed to the module even before its add transaction has run, so the
        // presenter holds a reference to it from the start.
        DaggerCommentDetailComponent.builder()
                .baseComponent(component)
                .commentDetailModule(new CommentDetailModule(fragment, comment, type))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_commentdetail;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
