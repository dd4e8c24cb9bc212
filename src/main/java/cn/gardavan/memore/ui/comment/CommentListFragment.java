/*
 * Serves as the comment list view. During data setup it installs the toolbar and wires the
 * presenter's adapter and scroll listener into a vertical list. It then starts the article or
 * topic load chosen by comment type. Its subscribe button sends users who need to log in to login
 * and everyone else to publishing.
 */
package cn.gardavan.memore.ui.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.login.LoginActivity;

public class CommentListFragment extends BaseFragment<CommentListActivity, CommentListPresenter>
        implements CommentListContract.ICommentListView {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // The adapter and listener are attached before loading starts, so results land in an
        // adapter the list already shows.
        mRecyclerView.setAdapter(mPresenter.getAdapter());
        mRecyclerView.addOnScrollListener(mPresenter.getListener());
        // Type 1 loads article comments; any other value loads topic comments.
        if (mPresenter.getCommentType() == 1) {
            mPresenter.loadArticleCommentById();
        } else {
            mPresenter.loadTopicCommentById();
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_commentlist;
    }

    @OnClick(R.id.rip_subscriber)
    public void onClick() {
        // The presenter decides whether login is needed; only when it is not does the click go on
        // to publishing.
        if (mPresenter.needLogin()) {
            startActivity(LoginActivity.class, false);
        } else {
            mPresenter.toPublish();
        }
    }
}
