/*
 * Dagger factory for the experience-screen view. Each get() calls ExperienceModule.providerView()
 * again and keeps nothing, so any caching must come from a wrapper placed around the factory.
 */
package cn.gardavan.memore.ui.main_experience.di;

import cn.gardavan.memore.ui.main_experience.ExperienceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperienceModule_ProviderViewFactory implements Factory<ExperienceContract.IExperienceView> {
  private final ExperienceModule module;

  public ExperienceModule_ProviderViewFactory(ExperienceModule module) {
    // This check runs only when assertions are enabled. Otherwise a null module shows up later, at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ExperienceContract.IExperienceView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExperienceContract.IExperienceView> create(ExperienceModule module) {
    return new ExperienceModule_ProviderViewFactory(module);
  }
}
