/*
 * Adapts SignUpModule.providerExperienceId to a Provider<Integer>, boxing the module's int on each
 * get().
 */
package cn.gardavan.memore.ui.experience_signup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpModule_ProviderExperienceIdFactory implements Factory<Integer> {
  private final SignUpModule module;

  public SignUpModule_ProviderExperienceIdFactory(SignUpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // Autoboxing an int always yields a non-null Integer, so this check never throws.
    return Preconditions.checkNotNull(
        module.providerExperienceId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(SignUpModule module) {
    return new SignUpModule_ProviderExperienceIdFactory(module);
  }
}
