/*
 * Wraps AfterSaleModule's order-number method as a Factory. Each get call asks the module again
 * and throws a NullPointerException with the shown message when the module returns null.
 */
package cn.gardavan.memore.ui.after_sale.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfterSaleModule_ProviderOrderNoFactory
        implements Factory<String> {
  private final AfterSaleModule module;

  public AfterSaleModule_ProviderOrderNoFactory(AfterSaleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providerOrderNo(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

  public static Factory<String> create(AfterSaleModule module) {
    return new AfterSaleModule_ProviderOrderNoFactory(module);
  }
}
