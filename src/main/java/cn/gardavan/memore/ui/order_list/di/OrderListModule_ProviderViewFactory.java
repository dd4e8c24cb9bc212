/*
 * Wraps OrderListModule as a Factory that hands out the module's order-list view. It fails fast
 * with a NullPointerException if providerView returns null.
 */
package cn.gardavan.memore.ui.order_list.di;

import cn.gardavan.memore.ui.order_list.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListModule_ProviderViewFactory implements Factory<OrderListContract.IOrderListView> {
  private final OrderListModule module;

  public OrderListModule_ProviderViewFactory(OrderListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderListContract.IOrderListView get() {
    // Nothing is cached here: each get calls providerView again, so any single-instance behaviour
    // must come from a wrapper around this factory.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderListContract.IOrderListView> create(OrderListModule module) {
    return new OrderListModule_ProviderViewFactory(module);
  }
}
