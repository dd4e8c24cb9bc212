/*
 * Supplies the taste order detail view, typed by the contract's IExperienceOrderDetailView. Each
 * get calls TasteOrderDetailModule.providerView, and a null result is rejected with a
 * NullPointerException.
 */
package cn.gardavan.memore.ui.order_detail_taste.di;

import cn.gardavan.memore.ui.order_detail_taste.TasteOrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TasteOrderDetailModule_ProviderViewFactory implements Factory<TasteOrderDetailContract.IExperienceOrderDetailView> {
  private final TasteOrderDetailModule module;

  public TasteOrderDetailModule_ProviderViewFactory(TasteOrderDetailModule module) {
    // This is checked only when assertions are enabled. Otherwise a null module fails later, on
    // the first get call.
    assert module != null;
    this.module = module;
  }

  @Override
  public TasteOrderDetailContract.IExperienceOrderDetailView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TasteOrderDetailContract.IExperienceOrderDetailView> create(TasteOrderDetailModule module) {
    return new TasteOrderDetailModule_ProviderViewFactory(module);
  }
}
