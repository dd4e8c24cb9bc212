/*
 * Shows a topic and its comments in a vertical list whose adapter comes from the presenter, with
 * 16dp of space below every item. Setup binds the toolbar, wires the list, then starts the topic
 * and comment requests. The share button forwards to the presenter, and the reply button sends the
 * user to login first whenever the presenter says a login is needed.
 */
package cn.gardavan.memore.ui.article;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valrarix.lib.utils.UIUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.login.LoginActivity;

public class TopicDetailFragment extends BaseFragment<TopicDetailActivity, TopicDetailPresenter>
        implements TopicDetailContract.ITopicDetailView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);

        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // getAdapter creates the adapter lazily and the presenter's request callbacks notify it,
        // so this call has to come before the requests below are started.
        recycler.setAdapter(mPresenter.getAdapter());
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the bottom offset is set, so each item, the last one included, gets the
                // same gap below it and none above.
                outRect.bottom = UIUtil.dipToPx(context(), 16);
            }
        });

        // 请求数据
        mPresenter.requestTopicDetail();
        mPresenter.requestTopicComments();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_topicdetail;
    }


    @OnClick({R.id.share, R.id.reply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                mPresenter.share();
                break;
            case R.id.reply:
                if (mPresenter.needLogin()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    mPresenter.reply();
                }

                break;
        }
    }

    @Override
    public void focusItem(int position) {
        recycler.smoothScrollToPosition(1);
    }
}
