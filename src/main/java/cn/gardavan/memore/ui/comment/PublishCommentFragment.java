/*
 * Shows the comment editor: it installs its toolbar as the host activity's action bar, takes the
 * input hint from the presenter, and passes the typed text to the presenter when publish is
 * tapped.
 */
package cn.gardavan.memore.ui.comment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class PublishCommentFragment extends BaseFragment<PublishCommentActivity, PublishCommentPresenter> implements PublishCommentContract.IPublishCommentView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.publish)
    TextView publish;
    @BindView(R.id.content)
    EditText content;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        mActivity.setSupportActionBar(toolbar);
        // mPresenter must already be injected here, since the hint comes from it.
        content.setHint(mPresenter.getContentHint());
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_publishcomment;
    }


    @OnClick(R.id.publish)
    public void onClick() {
        // The text is sent as typed, with no trimming or empty check in this fragment.
        String text = content.getText().toString();
        mPresenter.publishComment(text);
    }

}
