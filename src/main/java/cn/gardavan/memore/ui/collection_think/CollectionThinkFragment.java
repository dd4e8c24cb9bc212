/*
 * Shows collected articles in a vertical list. setupComponent injects the presenter using the host
 * activity's collection component, then trySetupData attaches the presenter's adapter and starts
 * the first page request.
 */
package cn.gardavan.memore.ui.collection_think;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.collection.CollectionActivity;
import cn.gardavan.memore.ui.collection_think.di.CollectionThinkModule;
import cn.gardavan.memore.ui.collection_think.di.DaggerCollectionThinkComponent;

public class CollectionThinkFragment extends BaseChildFragment<CollectionActivity, CollectionThinkPresenter> implements CollectionThinkContract.ICollectionThinkView {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void trySetupData(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter must be attached before the request, because the response handler calls
        // notifyDataSetChanged on the adapter that getAdapter creates.
        recycler.setAdapter(mPresenter.getAdapter());
        mPresenter.getCollectionArticle();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_collectionthink;
    }

    @Override
    protected void setupComponent() {
        // The parent graph comes from the hosting CollectionActivity, so mActivity must already be
        // set when this runs.
        DaggerCollectionThinkComponent
                .builder()
                .collectionComponent(mActivity.getCollectionComponent())
                .collectionThinkModule(new CollectionThinkModule(this))
                .build()
                .inject(this);
    }
}
