/*
 * Exposes ExperienceListModule.providerView() as a Factory of the list view, calling the module
 * again on every get().
 */
package cn.gardavan.memore.ui.experience_list.di;

import cn.gardavan.memore.ui.experience_list.ExperienceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperienceListModule_ProviderViewFactory implements Factory<ExperienceListContract.IExperienceListView> {
  private final ExperienceListModule module;

  public ExperienceListModule_ProviderViewFactory(ExperienceListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExperienceListContract.IExperienceListView get() {
    // A null view from the module throws a NullPointerException with the given message here,
    // instead of reaching the consumer.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExperienceListContract.IExperienceListView> create(ExperienceListModule module) {
    return new ExperienceListModule_ProviderViewFactory(module);
  }
}
