/*
 * Supplies the experience order detail view for injection. Every get calls
 * ExperienceOrderDetailModule.providerView again, and a null result becomes a NullPointerException
 * with a fixed message instead of being passed on.
 */
package cn.gardavan.memore.ui.order_detail_experience.di;

import cn.gardavan.memore.ui.order_detail_experience.ExperienceOrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperienceOrderDetailModule_ProviderViewFactory implements Factory<ExperienceOrderDetailContract.IExperienceOrderDetailView> {
  private final ExperienceOrderDetailModule module;

  public ExperienceOrderDetailModule_ProviderViewFactory(ExperienceOrderDetailModule module) {
    // The null check on the module runs only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ExperienceOrderDetailContract.IExperienceOrderDetailView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExperienceOrderDetailContract.IExperienceOrderDetailView> create(ExperienceOrderDetailModule module) {
    return new ExperienceOrderDetailModule_ProviderViewFactory(module);
  }
}
