/*
 * Shows a designer header and its commodities in a two-column grid, with a toggle that sends a
 * focus or unfocus request and routes guests to login first.
 */
package cn.gardavan.memore.ui.designer;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;
import cn.gardavan.memore.ui.login.LoginActivity;

public class DesignerFragment extends BaseFragment<DesignerActivity,DesignerPresenter> implements
        DesignerContract.IDesignerView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.focus)
    CheckedTextView focus;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mActivity,2);
        recycler.setLayoutManager(mGridLayoutManager);
        // the header row spans both columns
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: position 0 returns 2 and fills its row, while position 3 returns 1 and
                // takes half a row.
                return position == 0 ? 2 : 1;
            }
        });
        // The adapter must be attached before requestDesignerMain, because that request's response
        // calls notifyDataSetChanged on the presenter's adapter.
        recycler.setAdapter(mPresenter.getAdapter());
        mActivity.setSupportActionBar(toolbar);
        mPresenter.requestDesignerMain();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_designer;
    }

    @OnClick(R.id.focus)
    public void onClick() {
        // Returning here keeps the focus request from being sent while login is needed.
        if (mPresenter.needLogin()) {
            startActivity(LoginActivity.class,false);
            return;
        }
        mPresenter.focus();
    }

    @Override
    public void updateFocus(boolean isFocus) {
        // The presenter calls this after loading and after each successful focus change.
        focus.setChecked(isFocus);
    }
}
