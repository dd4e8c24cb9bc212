/*
 * Defines the view side of the collected-experience screen. The presenter uses it to reach the
 * fragment's list and grid manager, and to drop or restore the grid spacing when the list turns
 * empty or non-empty.
 */
package cn.gardavan.memore.ui.collection_experience;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.valrarix.lib.mvp.IContract;

/**
 * {@link CollectionExperienceFragment} 的契约 用于分离任务
 */

public interface CollectionExperienceContract {
    interface ICollectionExperienceView extends IContract.IView<CollectionExperiencePresenter> {

        RecyclerView getRecyclerView();

        GridLayoutManager getLayoutManager();

        void removeItemDecoration();

        void addItemDecoration();
    }
}
