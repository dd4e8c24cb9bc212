/*
 * Hosts the comment publishing screen: it reads the CommentType sent by the comment list, puts a
 * PublishCommentFragment in the content container and builds the injection component. The fragment
 * goes into the component as the view and the CommentType as its data, and the component injects
 * this activity's presenter. The toolbar's home button acts as back.
 */
package cn.gardavan.memore.ui.comment;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.comment.di.DaggerPublishCommentComponent;
import cn.gardavan.memore.ui.comment.di.PublishCommentModule;
import cn.gardavan.memore.ui.comment.model.CommentType;

public class PublishCommentActivity extends BaseActivity<PublishCommentPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Sent by CommentListPresenter.toPublish() and handed on to the module as the publish
        // target.
        CommentType parcelableExtra = getIntent().getParcelableExtra("parcelable_object");

        PublishCommentFragment fragment =
                (PublishCommentFragment)getSupportFragmentManager().findFragmentById(R.id.content);
        // Reusing a fragment already in the container keeps a recreated activity from stacking a
        // second copy.
        if (fragment == null) {
            fragment = new PublishCommentFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment)
                    .commit();
        }

        // Runs after the fragment lookup because the module needs the fragment as its view.
        DaggerPublishCommentComponent.builder()
                .baseComponent(baseComponent)
                .publishCommentModule(new PublishCommentModule(fragment, parcelableExtra))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_publishcomment;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
