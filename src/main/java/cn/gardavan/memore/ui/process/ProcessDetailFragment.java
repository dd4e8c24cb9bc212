/*
 * Shows process detail as HTML. On setup it titles and installs the toolbar, builds a WebView,
 * inserts it into the layout and asks the presenter to load; the result returns through updateUi.
 */
package cn.gardavan.memore.ui.process;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.valrarix.lib.utils.UIUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

public class ProcessDetailFragment extends BaseFragment<ProcessDetailActivity, ProcessDetailPresenter> implements ProcessDetailContract.IProcessDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    private WebView contentWebView;


    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        toolbar.setTitle(mPresenter.getTitle());
        mActivity.setSupportActionBar(toolbar);
        // Built with the application context and only in trySetupData, so calling updateUi earlier
        // would hit a null field.
        contentWebView = new WebView(mActivity.getApplicationContext());
        int padding = UIUtil.dipToPx(context(), 8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding,0,padding,0);
        contentWebView.setLayoutParams(params);
        // Returning true keeps the WebView from following clicked links, so it shows only HTML
        // passed to updateUi.
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // Index 1 places the WebView second, which needs at least one existing child in
        // contentLayout.
        contentLayout.addView(contentWebView, 1);
        mPresenter.requestProcessDetail();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_processdetail;
    }

    @Override
    public void updateUi(String detailString) {
        contentWebView.loadDataWithBaseURL(null,detailString,"text/html","utf-8",null);
    }

}
