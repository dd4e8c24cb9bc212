/*
 * Hosts the collected-experience grid. It builds its Dagger component from the parent activity's
 * component. Setup puts the recycler in a two-column grid with a custom spacing decoration, then
 * attaches the presenter's adapter and load-more listener before starting the first load. The
 * presenter later calls the add and remove decoration methods, and the isAdded flag keeps each one
 * from running twice.
 */
package cn.gardavan.memore.ui.collection_experience;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.valrarix.lib.utils.UIUtil;
import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.collection.CollectionActivity;
import cn.gardavan.memore.ui.collection_experience.di.CollectionExperienceModule;
import cn.gardavan.memore.ui.collection_experience.di.DaggerCollectionExperienceComponent;

public class CollectionExperienceFragment extends BaseChildFragment<CollectionActivity, CollectionExperiencePresenter> implements CollectionExperienceContract.ICollectionExperienceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Starts true because trySetupData adds the decoration. Both toggles check it, so repeated
     * calls neither stack the decoration nor remove it twice.
     */
    private boolean isAdded = true;
    private RecyclerView.ItemDecoration mItemDecoration;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The base unit is 8dp converted to pixels, and every offset below is a multiple
                // of it.
                int dis = UIUtil.dipToPx(context(), 8);
                // In two columns, even positions are the left column: 24dp outside and 16dp
                // inside. Odd positions are mirrored, giving a 32dp gap between columns and 24dp
                // at each edge.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = dis * 3;
                    outRect.right = dis * 2;
                } else {
                    outRect.left = dis * 2;
                    outRect.right = dis * 3;
                }
                // Only the first row, positions 0 and 1, gets a 24dp top offset. Every item gets a
                // 24dp bottom offset, which also acts as the gap between rows.
                if (parent.getChildLayoutPosition(view) == 1 || parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = dis * 3;
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = dis * 3;
            }
        });
        recycler.setAdapter(mPresenter.getAdapter());
        recycler.addOnScrollListener(mPresenter.getLoadMoreListener());
        mPresenter.getCollectionExperience();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_collectionexperience;
    }

    @Override
    protected void setupComponent() {
        // mActivity must already be set, because the fragment's component depends on the
        // activity's CollectionComponent for the API and cache services.
        DaggerCollectionExperienceComponent.builder()
                .collectionComponent(mActivity.getCollectionComponent())
                .collectionExperienceModule(new CollectionExperienceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void removeItemDecoration() {
        if (isAdded) {
            recycler.removeItemDecoration(mItemDecoration);
            isAdded = false;
        }
    }

    @Override
    public void addItemDecoration() {
        if (!isAdded) {
            recycler.addItemDecoration(mItemDecoration);
            isAdded = true;
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recycler;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return (GridLayoutManager) recycler.getLayoutManager();
    }

}
