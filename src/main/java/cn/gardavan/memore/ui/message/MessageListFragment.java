package cn.gardavan.memore.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class MessageListFragment extends BaseFragment<MessageListActivity,MessageListPresenter> implements MessageListContract.IMessageListView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // getAdapter must run before requestMessageList, because the response handler updates that
        // same adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mPresenter.getAdapter());
        String title = "";
        // A missing extra defaults to 1, the comment list. An unknown code gets an empty title.
        int type = intent().getIntExtra("messageType", 1);
        if (type == 0) {
            title = "系统消息";
        } else if (type == 1){
            title = "评论消息";
        }else if(type == 3){
            title = "订单消息";
        }else if(type == 5){
            title = "增值服务";
        }
        toolbar.setTitle(title);
        mActivity.setSupportActionBar(toolbar);
        // Always starts from page 1, which replaces any data loaded earlier.
        mPresenter.requestMessageList(type, 1);

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_messagelist;
    }

    @Override
    public ViewGroup getContentLayout() {
        return mRecyclerView;
    }
}
