/*
 * Declares the view interface for this screen and binds it to CollectionThinkPresenter.
 */
package cn.gardavan.memore.ui.collection_think;

import cn.valrarix.lib.mvp.IContract;

public interface CollectionThinkContract {
    interface ICollectionThinkView extends IContract.IView<CollectionThinkPresenter>{

    }
}
