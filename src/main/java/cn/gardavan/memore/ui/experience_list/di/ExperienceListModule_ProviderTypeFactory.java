/*
 * Supplies the module's type as an Integer on each get() call; the component wraps this factory in
 * a provider that caches the first value.
 */
package cn.gardavan.memore.ui.experience_list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperienceListModule_ProviderTypeFactory implements Factory<Integer> {
  private final ExperienceListModule module;

  public ExperienceListModule_ProviderTypeFactory(ExperienceListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int result is autoboxed, so this null check can never fail.
    return Preconditions.checkNotNull(
        module.providerType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ExperienceListModule module) {
    return new ExperienceListModule_ProviderTypeFactory(module);
  }
}
