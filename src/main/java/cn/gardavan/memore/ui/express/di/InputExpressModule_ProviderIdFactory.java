/*
 * Adapts InputExpressModule.providerId to a Factory<Integer>, which the component wraps in
 * DoubleCheck so the id is read once.
 */
package cn.gardavan.memore.ui.express.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputExpressModule_ProviderIdFactory implements Factory<Integer> {
  private final InputExpressModule module;

  public InputExpressModule_ProviderIdFactory(InputExpressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // providerId returns a primitive int, so autoboxing always yields a non-null Integer and this
    // check cannot fail.
    return Preconditions.checkNotNull(module.providerId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(InputExpressModule module) {
    return new InputExpressModule_ProviderIdFactory(module);
  }
}
