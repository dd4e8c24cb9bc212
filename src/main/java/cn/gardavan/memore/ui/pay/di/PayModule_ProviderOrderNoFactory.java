/*
 * Supplies the module's order number as a String, reading it from the module on each get().
 */
package cn.gardavan.memore.ui.pay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProviderOrderNoFactory implements Factory<String> {
  private final PayModule module;

  public PayModule_ProviderOrderNoFactory(PayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // A null order number throws NullPointerException here, with a message naming the non-null
    // @Provides rule.
    return Preconditions.checkNotNull(
        module.providerOrderNo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PayModule module) {
    return new PayModule_ProviderOrderNoFactory(module);
  }
}
