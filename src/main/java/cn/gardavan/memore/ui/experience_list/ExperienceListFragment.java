/*
 * Shows the experience list. Setup titles and installs the toolbar, then lays cards out in a
 * two-column grid backed by the presenter's adapter. Last, it asks the presenter to load the items
 * of its type.
 */
package cn.gardavan.memore.ui.experience_list;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.valrarix.lib.utils.UIUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseFragment;

/**
 * description：体验展示页面
 */

public class ExperienceListFragment extends BaseFragment<ExperienceListActivity, ExperienceListPresenter>
        implements ExperienceListContract.IExperienceListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Requires mPresenter to be injected already; the title comes from the intent extra that
        // the activity read.
        toolbar.setTitle(mPresenter.getTitle());
        mActivity.setSupportActionBar(toolbar);
        recycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Calling getAdapter() here creates the adapter lazily, before the request whose response
        // handler uses it.
        recycler.setAdapter(mPresenter.getAdapter());
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets 12dp above and below and 6dp on each side, so neighbouring
                // columns sit 12dp apart and rows 24dp apart.
                outRect.top = UIUtil.dipToPx(context(), 12);
                outRect.bottom = UIUtil.dipToPx(context(), 12);

                outRect.left = UIUtil.dipToPx(context(), 6);
                outRect.right = UIUtil.dipToPx(context(), 6);
            }
        });

        // Issued last so the adapter and layout exist when results arrive.
        mPresenter.requestExperienceByType();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_experiencelist;
    }

}
