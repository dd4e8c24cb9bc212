/*
 * Declares an activity-scoped injector for ShoppingCartActivity that draws on ShoppingCartModule
 * and on the BaseComponent it depends on.
 */
package cn.gardavan.memore.ui.shopping_cart.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivity;

import dagger.Component;

@ActivityScope
@Component(
  modules = {ShoppingCartModule.class},
  dependencies = {BaseComponent.class}
)
public interface ShoppingCartComponent {
  void inject(ShoppingCartActivity shoppingCartActivity);
}
