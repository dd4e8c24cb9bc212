/*
 * Declares a fragment-scoped Dagger component that takes CollectionComponent as a dependency and
 * CollectionTasteModule as its module, and fills a CollectionTasteFragment through its single
 * inject method.
 */
package cn.gardavan.memore.ui.collection_taste.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.collection.di.CollectionComponent;
import cn.gardavan.memore.ui.collection_taste.CollectionTasteFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = CollectionComponent.class, modules = CollectionTasteModule.class)
public interface CollectionTasteComponent {

    void inject(CollectionTasteFragment collectionTasteFragment);

}
