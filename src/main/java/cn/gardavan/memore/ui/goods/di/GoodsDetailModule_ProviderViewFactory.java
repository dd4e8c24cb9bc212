/*
 * Supplies the goods-detail view to Dagger by asking the held GoodsDetailModule for it on every
 * get.
 */
package cn.gardavan.memore.ui.goods.di;

import cn.gardavan.memore.ui.goods.GoodsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsDetailModule_ProviderViewFactory implements Factory<GoodsDetailContract.IGoodsDetailView> {
  private final GoodsDetailModule module;

  public GoodsDetailModule_ProviderViewFactory(GoodsDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsDetailContract.IGoodsDetailView get() {
    // A null from providerView becomes a NullPointerException with this message, so a module made
    // without a view fails here instead of inside the presenter.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsDetailContract.IGoodsDetailView> create(GoodsDetailModule module) {
    return new GoodsDetailModule_ProviderViewFactory(module);
  }
}
