/*
 * Declares the fragment-scoped injector for CollectionThinkFragment, which takes its view from
 * CollectionThinkModule and its API and cache services from CollectionComponent.
 */
package cn.gardavan.memore.ui.collection_think.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.collection.di.CollectionComponent;
import cn.gardavan.memore.ui.collection_think.CollectionThinkFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = CollectionComponent.class, modules = CollectionThinkModule.class)
public interface CollectionThinkComponent {
    /**
     * Fills the fragment's injectable fields from a component built with both the module and the
     * parent component.
     */
    void inject(CollectionThinkFragment fragment);
}
