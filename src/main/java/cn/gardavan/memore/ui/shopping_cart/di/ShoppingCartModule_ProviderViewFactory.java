/*
 * Supplies the shopping-cart view to the graph: every get() calls
 * ShoppingCartModule.providerView() and returns its result, storing only the module reference
 * passed in at construction.
 */
package cn.gardavan.memore.ui.shopping_cart.di;

import cn.gardavan.memore.ui.shopping_cart.ShoppingCartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingCartModule_ProviderViewFactory implements Factory<ShoppingCartContract.IShoppingCartView> {
  private final ShoppingCartModule module;

  public ShoppingCartModule_ProviderViewFactory(ShoppingCartModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShoppingCartContract.IShoppingCartView get() {
    // A null result is rejected with a NullPointerException instead of being passed on to
    // dependents of the view.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingCartContract.IShoppingCartView> create(ShoppingCartModule module) {
    return new ShoppingCartModule_ProviderViewFactory(module);
  }
}
