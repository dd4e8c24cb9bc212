/*
 * Adapts the module's providerView() method to a Factory, so the view can be handed to the
 * presenter factory. Each get() calls the module again.
 */
package cn.gardavan.memore.ui.experience_confirm.di;

import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperienceConfirmSignUpModule_ProviderViewFactory implements Factory<ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView> {
  private final ExperienceConfirmSignUpModule module;

  public ExperienceConfirmSignUpModule_ProviderViewFactory(ExperienceConfirmSignUpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null. A
    // module built with a null view therefore fails at injection time, not later inside the
    // presenter.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView> create(ExperienceConfirmSignUpModule module) {
    return new ExperienceConfirmSignUpModule_ProviderViewFactory(module);
  }
}
