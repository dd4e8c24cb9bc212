/*
 * Hosts the comment list fragment. It reads the target id and comment type from the intent and
 * reuses or adds the fragment in R.id.content. It then builds the list component with the
 * fragment, id and type, and injects the list presenter into itself.
 */
package cn.gardavan.memore.ui.comment;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.comment.di.CommentListModule;
import cn.gardavan.memore.ui.comment.di.DaggerCommentListComponent;

public class CommentListActivity extends BaseActivity<CommentListPresenter> {

    @Override
    protected void setupComponent(BaseComponent component) {
        // A missing intentId extra gives 0.
        int id = getIntent().getIntExtra("intentId", 0);
        // Defaults to 1, which the fragment treats as an article comment list.
        int type = getIntent().getIntExtra("commentType", 1);
        // Reusing a restored fragment avoids stacking a second one after recreation.
        CommentListFragment fragment = (CommentListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new CommentListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        DaggerCommentListComponent.builder()
                .baseComponent(component)
                .commentListModule(new CommentListModule(fragment, id, type))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_commentlist;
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
