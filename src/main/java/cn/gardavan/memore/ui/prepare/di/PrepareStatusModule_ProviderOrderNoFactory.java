/*
 * Reads the order number from a PrepareStatusModule on each get and rejects null with a
 * NullPointerException carrying the message below.
 */
package cn.gardavan.memore.ui.prepare.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrepareStatusModule_ProviderOrderNoFactory implements Factory<String> {
  private final PrepareStatusModule module;

  public PrepareStatusModule_ProviderOrderNoFactory(PrepareStatusModule module) {  assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providerOrderNo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component, which wraps the result in DoubleCheck.
   */
  public static Factory<String> create(PrepareStatusModule module) {
    return new PrepareStatusModule_ProviderOrderNoFactory(module);
  }
}
