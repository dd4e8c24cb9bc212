/*
 * Supplies the module's id as an Integer each time it is asked. Scoping is added by the component,
 * which wraps this factory in DoubleCheck.
 */
package cn.gardavan.memore.ui.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessDetailModule_ProviderIdFactory implements Factory<Integer> {
  private final ProcessDetailModule module;

  public ProcessDetailModule_ProviderIdFactory(ProcessDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // providerId() returns a primitive int, and autoboxing never yields null, so this check can
    // never throw.
    return Preconditions.checkNotNull(
        module.providerId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ProcessDetailModule module) {
    return new ProcessDetailModule_ProviderIdFactory(module);
  }
}
