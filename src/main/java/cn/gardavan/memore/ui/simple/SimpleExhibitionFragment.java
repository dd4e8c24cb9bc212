/*
 * Shows a title and an optional HTML body, read from the host activity's intent extras "titleName"
 * and "content_text". The toolbar gets the title and a back icon and is installed as the
 * activity's action bar. As a result, its navigation button reaches the activity's home-item
 * handling.
 */
package cn.gardavan.memore.ui.simple;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class SimpleExhibitionFragment extends BaseFragment<SimpleExhibitionActivity, SimpleExhibitionPresenter>
implements SimpleExhibitionContract.ISimpleExhibitionView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        String titleName = intent().getStringExtra("titleName");
        String contentStr = intent().getStringExtra("content_text");
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setTitle(titleName);



        mActivity.setSupportActionBar(toolbar);
        title.setText(titleName);
        // A missing or empty body leaves the content view as laid out. Any other text is parsed as
        // HTML, so its tags render as styling rather than as literal text.
        if(!TextUtils.isEmpty(contentStr)){
            content.setText(Html.fromHtml(contentStr));
        }

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_simpleexhibition;
    }

}
