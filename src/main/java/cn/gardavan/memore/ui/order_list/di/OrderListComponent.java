/*
 * Declares the activity-scoped graph for the order list screen: bindings from OrderListModule,
 * services from BaseComponent, injection of OrderListActivity, and the API and cache services
 * re-exposed to dependents.
 */
package cn.gardavan.memore.ui.order_list.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.order_list.OrderListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {OrderListModule.class},dependencies = BaseComponent.class)
public interface OrderListComponent {
    void inject(OrderListActivity activity);
    APIService api();
    CacheService cache();
}
