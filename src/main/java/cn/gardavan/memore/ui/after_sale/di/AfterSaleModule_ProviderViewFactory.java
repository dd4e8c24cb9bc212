/*
 * Supplies the after-sale view by calling AfterSaleModule.providerView on each get, and fails with
 * a NullPointerException if that returns null.
 */
package cn.gardavan.memore.ui.after_sale.di;

import cn.gardavan.memore.ui.after_sale.AfterSaleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfterSaleModule_ProviderViewFactory implements Factory<AfterSaleContract.IAfterSaleView> {
  private final AfterSaleModule module;

  public AfterSaleModule_ProviderViewFactory(AfterSaleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AfterSaleContract.IAfterSaleView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static create mirrors the constructor, so component code can build the factory from the module
   * alone.
   */
  public static Factory<AfterSaleContract.IAfterSaleView> create(AfterSaleModule module) {
    return new AfterSaleModule_ProviderViewFactory(module);
  }
}
