/*
 * Adapts TasteOrderModule.providerView to Factory so other providers can request the view. A null
 * result is rejected with a NullPointerException.
 */
package cn.gardavan.memore.ui.order_taste.di;

import cn.gardavan.memore.ui.order_taste.TasteOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TasteOrderModule_ProviderViewFactory implements Factory<TasteOrderContract.ITasteOrderView> {
  private final TasteOrderModule module;

  public TasteOrderModule_ProviderViewFactory(TasteOrderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TasteOrderContract.ITasteOrderView get() {
    // Calls the module on every get; single-instance behaviour comes from the DoubleCheck wrapper
    // the component puts around this factory.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TasteOrderContract.ITasteOrderView> create(TasteOrderModule module) {
    return new TasteOrderModule_ProviderViewFactory(module);
  }
}
