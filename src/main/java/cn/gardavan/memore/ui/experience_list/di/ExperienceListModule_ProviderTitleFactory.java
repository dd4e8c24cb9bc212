/*
 * Supplies the module's title on each get() call; the component wraps this factory in a provider
 * that caches the first value.
 */
package cn.gardavan.memore.ui.experience_list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperienceListModule_ProviderTitleFactory implements Factory<String> {
  private final ExperienceListModule module;

  public ExperienceListModule_ProviderTitleFactory(ExperienceListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // A null title from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.providerTitle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ExperienceListModule module) {
    return new ExperienceListModule_ProviderTitleFactory(module);
  }
}
