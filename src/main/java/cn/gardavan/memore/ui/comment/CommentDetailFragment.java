/*
 * Serves as the comment detail view. During data setup it installs its toolbar as the activity's
 * action bar, attaches the presenter's adapter to a vertical list, and asks the presenter to load
 * the replies.
 */
package cn.gardavan.memore.ui.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

/**
 * 评论详情Fragment
 */
public class CommentDetailFragment extends BaseFragment<CommentDetailActivity, CommentDetailPresenter>
        implements CommentDetailContract.ICommentDetailView {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        recycler.setLayoutManager(new LinearLayoutManager(context()));
        // The adapter must be set before loadChildReply, because the load's response handler calls
        // notifyDataSetChanged on this same adapter and would otherwise find it null.
        recycler.setAdapter(mPresenter.getAdapter());
        mPresenter.loadChildReply();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_commentdetail;
    }


}
