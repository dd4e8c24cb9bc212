/*
 * Supplies the profile view by calling PersonalModule.providerView on each get. A null result
 * throws a NullPointerException, so the presenter never receives a null view.
 */
package cn.gardavan.memore.ui.personal.di;

import cn.gardavan.memore.ui.personal.PersonalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalModule_ProviderViewFactory implements Factory<PersonalContract.IPersonalView> {
  private final PersonalModule module;

  public PersonalModule_ProviderViewFactory(PersonalModule module) {
    // Checked only when JVM assertions are enabled, so a null module otherwise shows up at the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonalContract.IPersonalView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalContract.IPersonalView> create(PersonalModule module) {
    return new PersonalModule_ProviderViewFactory(module);
  }
}
