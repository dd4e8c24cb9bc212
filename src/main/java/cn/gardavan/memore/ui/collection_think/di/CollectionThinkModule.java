/*
 * Holds the view passed in at construction and supplies it to the fragment-scoped graph, so the
 * presenter gets the very view object that built the module.
 */
package cn.gardavan.memore.ui.collection_think.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.collection_think.CollectionThinkContract;

import dagger.Module;
import dagger.Provides;

/**
 * 提供当前view
 */
@Module
public class CollectionThinkModule {

    private CollectionThinkContract.ICollectionThinkView mView;

    public CollectionThinkModule(CollectionThinkContract.ICollectionThinkView mView) {
        this.mView = mView;
    }

    /**
     * Fragment-scoped, so within one component every request for the view returns this one held
     * instance.
     */
    @FragmentScope
    @Provides
    public CollectionThinkContract.ICollectionThinkView providerView() {
        return mView;
    }
}
