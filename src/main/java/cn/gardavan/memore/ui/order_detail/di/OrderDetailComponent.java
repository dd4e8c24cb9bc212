/*
 * Declares the activity-scoped graph for the order detail screen. It takes shared services from
 * BaseComponent and the view and int array from OrderDetailModule, injects OrderDetailActivity,
 * and passes APIService and CacheService through.
 */
package cn.gardavan.memore.ui.order_detail.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {
  void inject(OrderDetailActivity orderDetailActivity);

  APIService api();

  CacheService cache();
}
