/*
 * Supplies the module's title string. A null title throws when it is first requested, not when the
 * module is built.
 */
package cn.gardavan.memore.ui.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessDetailModule_ProviderTitleFactory implements Factory<String> {
  private final ProcessDetailModule module;

  public ProcessDetailModule_ProviderTitleFactory(ProcessDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // If the module was built with a null title, this throws a NullPointerException with the
    // message below on the first get().
    return Preconditions.checkNotNull(
        module.providerTitle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ProcessDetailModule module) {
    return new ProcessDetailModule_ProviderTitleFactory(module);
  }
}
