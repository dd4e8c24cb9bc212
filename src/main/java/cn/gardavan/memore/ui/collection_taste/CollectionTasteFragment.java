/*
 * Fragment that shows the collected-goods grid. setupComponent builds its Dagger component from
 * the host activity's CollectionComponent, which injects mPresenter. trySetupData then attaches a
 * grid layout and the presenter's adapter and requests the first page. The presenter reads the
 * layout manager back through getLayoutManager.
 */
package cn.gardavan.memore.ui.collection_taste;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.collection.CollectionActivity;
import cn.gardavan.memore.ui.collection_taste.di.CollectionTasteModule;
import cn.gardavan.memore.ui.collection_taste.di.DaggerCollectionTasteComponent;

public class CollectionTasteFragment extends BaseChildFragment<CollectionActivity,CollectionTastePresenter>
        implements CollectionTasteContract.ICollectionTasteView{
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        // Starts with two columns. The presenter switches to one column when it shows the
        // empty-list entry.
        RecyclerView.LayoutManager lm = new GridLayoutManager(mActivity, 2);
        recycler.setLayoutManager(lm);
        recycler.setAdapter(mPresenter.getAdapter());
        mPresenter.getCollectionTasteList();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_collectiontaste;
    }

    @Override
    protected void setupComponent() {
        // The module receives this fragment, so the presenter built by this component gets this
        // fragment as its view.
        DaggerCollectionTasteComponent.builder()
                .collectionComponent(mActivity.getCollectionComponent())
                .collectionTasteModule(new CollectionTasteModule(this))
                .build().inject(this);
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        // The cast relies on the GridLayoutManager installed in trySetupData.
        return (GridLayoutManager) recycler.getLayoutManager();
    }
}
