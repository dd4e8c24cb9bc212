/*
 * Dagger factory for the add-member view. Each get() calls AddMemberModule.providerView() again
 * and throws NullPointerException if it returns null.
 */
package cn.gardavan.memore.ui.member.di;

import cn.gardavan.memore.ui.member.AddMemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddMemberModule_ProviderViewFactory implements Factory<AddMemberContract.IAddMemberView> {
  private final AddMemberModule module;

  public AddMemberModule_ProviderViewFactory(AddMemberModule module) {
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddMemberContract.IAddMemberView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddMemberContract.IAddMemberView> create(AddMemberModule module) {
    return new AddMemberModule_ProviderViewFactory(module);
  }
}
