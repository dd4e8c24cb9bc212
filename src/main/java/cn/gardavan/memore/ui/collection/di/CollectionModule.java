package cn.gardavan.memore.ui.collection.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.collection.CollectionContract;

import dagger.Provides;

/**
 * A collection of {@link Provides} annotated methods that may
 * contain some injection run time parameters.
 * <p>
 * This module can help build the {@link CollectionActivity}.
 */
@dagger.Module
public class CollectionModule {
    /**
     * The view is captured when the module is built, so one module belongs to one activity
     * instance.
     */
    private CollectionContract.ICollectionView mView;

    public CollectionModule(CollectionContract.ICollectionView view) {
        this.mView = view;
    }
    /**
     * Every provision returns the same view object that was passed to the constructor, and the
     * component also caches it.
     */
    @ActivityScope
    @Provides
    public CollectionContract.ICollectionView providerView() {
        return this.mView;
    }
}
