/*
 * Dagger module that keeps the view passed at construction and supplies it as the
 * ICollectionTasteView binding.
 */
package cn.gardavan.memore.ui.collection_taste.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.collection_taste.CollectionTasteContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CollectionTasteModule {

    private CollectionTasteContract.ICollectionTasteView mView;

    public CollectionTasteModule(CollectionTasteContract.ICollectionTasteView mView) {
        this.mView = mView;
    }

    /**
     * Every request for the view returns the same object held in mView, and the scope lets the
     * component cache it as well.
     */
    @FragmentScope
    @Provides
    public CollectionTasteContract.ICollectionTasteView providerView(){
        return mView;
    }
}
