/*
 * Adapts GoodsDetailModule.providerBoolean to the Factory interface, so each get calls the module
 * again and returns its value boxed.
 */
package cn.gardavan.memore.ui.goods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsDetailModule_ProviderBooleanFactory implements Factory<Boolean> {
  private final GoodsDetailModule module;

  public GoodsDetailModule_ProviderBooleanFactory(GoodsDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The module returns a primitive boolean, and autoboxing never yields null, so this check
    // cannot fail here.
    return Preconditions.checkNotNull(
        module.providerBoolean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(GoodsDetailModule module) {
    return new GoodsDetailModule_ProviderBooleanFactory(module);
  }
}
