/*
 * Supplies the order detail view. Each get calls OrderDetailModule.providerView again, and the
 * Preconditions check turns a null result into a NullPointerException.
 */
package cn.gardavan.memore.ui.order_detail.di;

import cn.gardavan.memore.ui.order_detail.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProviderViewFactory implements Factory<OrderDetailContract.IOrderDetailView> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProviderViewFactory(OrderDetailModule module) {
    // This null check on the module runs only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderDetailContract.IOrderDetailView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.IOrderDetailView> create(OrderDetailModule module) {
    return new OrderDetailModule_ProviderViewFactory(module);
  }
}
