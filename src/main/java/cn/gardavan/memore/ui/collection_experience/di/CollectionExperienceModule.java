/*
 * Supplies the experience view to Dagger. The fragment passes itself to the constructor, and
 * providerView returns that same instance as the fragment-scoped view binding.
 */
package cn.gardavan.memore.ui.collection_experience.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.collection_experience.CollectionExperienceContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CollectionExperienceModule {
    private CollectionExperienceContract.ICollectionExperienceView mView;

    public CollectionExperienceModule(CollectionExperienceContract.ICollectionExperienceView view){
        mView = view;
    }

    @Provides
    @FragmentScope
    public CollectionExperienceContract.ICollectionExperienceView providerView(){
        return mView;
    }
}
