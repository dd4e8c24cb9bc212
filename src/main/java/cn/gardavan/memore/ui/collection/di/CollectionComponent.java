/*
 * Activity-scoped Dagger component that builds from CollectionModule and a BaseComponent, injects
 * CollectionActivity, and re-exposes the API and cache services so that dependent components such
 * as the experience fragment's can reach them.
 */
package cn.gardavan.memore.ui.collection.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.collection.CollectionActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CollectionModule.class , dependencies = BaseComponent.class)
public interface CollectionComponent {
    void inject(CollectionActivity activity);
    APIService api();
    CacheService cache();
}
