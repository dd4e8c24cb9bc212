/*
 * Dagger factory for the create-order view. Each get() asks CreateOrderModule.providerView() again
 * and turns a null result into NullPointerException.
 */
package cn.gardavan.memore.ui.order_create.di;

import cn.gardavan.memore.ui.order_create.CreateOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateOrderModule_ProviderViewFactory implements Factory<CreateOrderContract.ICreateOrderView> {
  private final CreateOrderModule module;

  public CreateOrderModule_ProviderViewFactory(CreateOrderModule module) {
    // This check is active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CreateOrderContract.ICreateOrderView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateOrderContract.ICreateOrderView> create(CreateOrderModule module) {
    return new CreateOrderModule_ProviderViewFactory(module);
  }
}
