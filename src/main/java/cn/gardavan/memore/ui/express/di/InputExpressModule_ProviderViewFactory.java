/*
 * Presents InputExpressModule.providerView() as a Factory of the input-express view, delegating to
 * the module on each get().
 */
package cn.gardavan.memore.ui.express.di;

import cn.gardavan.memore.ui.express.InputExpressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputExpressModule_ProviderViewFactory implements Factory<InputExpressContract.IInputExpressView> {
  private final InputExpressModule module;

  public InputExpressModule_ProviderViewFactory(InputExpressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InputExpressContract.IInputExpressView get() {
    // Refuses a null view: checkNotNull throws a NullPointerException with this message when the
    // module yields null.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputExpressContract.IInputExpressView> create(InputExpressModule module) {
    return new InputExpressModule_ProviderViewFactory(module);
  }
}
