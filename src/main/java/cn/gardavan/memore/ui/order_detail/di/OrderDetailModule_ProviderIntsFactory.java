/*
 * Supplies the module's int array to the graph on each get() and refuses null. If the module holds
 * a null array, get() throws a NullPointerException with the message below.
 */
package cn.gardavan.memore.ui.order_detail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProviderIntsFactory implements Factory<int[]> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProviderIntsFactory(OrderDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public int[] get() {
    return Preconditions.checkNotNull(
        module.providerInts(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<int[]> create(OrderDetailModule module) {
    return new OrderDetailModule_ProviderIntsFactory(module);
  }
}
