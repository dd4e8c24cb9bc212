/*
 * Supplies the IExperienceDetailView of an ExperienceDetailModule. Each get() calls the module's
 * providerView() again, and create() is a static route to the constructor.
 */
package cn.gardavan.memore.ui.experience.di;

import cn.gardavan.memore.ui.experience.ExperienceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperienceDetailModule_ProviderViewFactory implements Factory<ExperienceDetailContract.IExperienceDetailView> {
  private final ExperienceDetailModule module;

  public ExperienceDetailModule_ProviderViewFactory(ExperienceDetailModule module) {
    // The assert runs only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ExperienceDetailContract.IExperienceDetailView get() {
    // A null view from the module throws a NullPointerException with this message rather than
    // being passed on.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExperienceDetailContract.IExperienceDetailView> create(ExperienceDetailModule module) {
    return new ExperienceDetailModule_ProviderViewFactory(module);
  }
}
