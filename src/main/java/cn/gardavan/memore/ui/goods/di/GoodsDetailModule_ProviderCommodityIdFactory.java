/*
 * Adapts GoodsDetailModule.providerCommodityId to the Factory interface, returning the module's
 * int boxed as an Integer on every get.
 */
package cn.gardavan.memore.ui.goods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsDetailModule_ProviderCommodityIdFactory implements Factory<Integer> {
  private final GoodsDetailModule module;

  /**
   * The assert only runs when assertions are enabled; otherwise a null module surfaces later, as a
   * NullPointerException in get.
   */
  public GoodsDetailModule_ProviderCommodityIdFactory(GoodsDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.providerCommodityId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(GoodsDetailModule module) {
    return new GoodsDetailModule_ProviderCommodityIdFactory(module);
  }
}
