/*
 * Declares the collection screen's view type, tied to CollectionPresenter, with no methods beyond
 * those of the base view.
 */
package cn.gardavan.memore.ui.collection;

import cn.valrarix.lib.mvp.IContract;

public interface CollectionContract {

    interface ICollectionView extends IContract.IView<CollectionPresenter> {
    }
}
