/*
 * Fragment-scoped Dagger component that takes shared bindings from CollectionComponent and the
 * view from CollectionExperienceModule. Its inject method fills the experience fragment.
 */
package cn.gardavan.memore.ui.collection_experience.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.collection.di.CollectionComponent;
import cn.gardavan.memore.ui.collection_experience.CollectionExperienceFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = CollectionComponent.class,modules = {CollectionExperienceModule.class})
public interface CollectionExperienceComponent {
    void inject(CollectionExperienceFragment fragment);
}
