/*
 * Declares the view side of the taste-collection screen. It adds access to the grid layout manager
 * so the presenter can change the column count.
 */
package cn.gardavan.memore.ui.collection_taste;

import android.support.v7.widget.GridLayoutManager;

import cn.valrarix.lib.mvp.IContract;

public interface CollectionTasteContract {
    interface ICollectionTasteView extends IContract.IView<CollectionTastePresenter>{
        GridLayoutManager getLayoutManager();
    }
}
