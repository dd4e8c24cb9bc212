/*
 * Supplies the experience order list view by passing each get to
 * ExperienceOrderListModule.providerView. Both create and the constructor only wrap the module,
 * and a null from the module becomes a NullPointerException with a fixed message.
 */
package cn.gardavan.memore.ui.order_experience.di;

import cn.gardavan.memore.ui.order_experience.ExperienceOrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperienceOrderListModule_ProviderViewFactory implements Factory<ExperienceOrderListContract.IExperienceOrderListView> {
  private final ExperienceOrderListModule module;

  public ExperienceOrderListModule_ProviderViewFactory(ExperienceOrderListModule module) {
    // Runs only with Java assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ExperienceOrderListContract.IExperienceOrderListView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExperienceOrderListContract.IExperienceOrderListView> create(ExperienceOrderListModule module) {
    return new ExperienceOrderListModule_ProviderViewFactory(module);
  }
}
