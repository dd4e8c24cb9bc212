/*
 * Activity-scoped Dagger component for the create-order screen, built from CreateOrderModule and
 * BaseComponent's bindings.
 */
package cn.gardavan.memore.ui.order_create.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.order_create.CreateOrderActivity;

import dagger.Component;

@ActivityScope
@Component(
  modules = {CreateOrderModule.class},
  dependencies = {BaseComponent.class}
)
public interface CreateOrderComponent {
  // Fills the activity's injectable members.
  void inject(CreateOrderActivity createOrderActivity);
}
