/*
 * Dagger factory for the cart commodity list. Each get() calls
 * CreateOrderModule.providerCommodities() again and throws NullPointerException on null, while an
 * empty list passes.
 */
package cn.gardavan.memore.ui.order_create.di;

import cn.gardavan.memore.ui.shopping_cart.model.ShopcartCommodity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CreateOrderModule_ProviderCommoditiesFactory implements Factory<List<ShopcartCommodity>> {
  private final CreateOrderModule module;

  public CreateOrderModule_ProviderCommoditiesFactory(CreateOrderModule module) {
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public List<ShopcartCommodity> get() {
    return Preconditions.checkNotNull(
        module.providerCommodities(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ShopcartCommodity>> create(CreateOrderModule module) {
    return new CreateOrderModule_ProviderCommoditiesFactory(module);
  }
}
