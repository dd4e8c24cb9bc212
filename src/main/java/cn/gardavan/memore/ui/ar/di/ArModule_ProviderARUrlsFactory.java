/*
 * Dagger factory that asks ArModule for the picture list on each get call and throws
 * NullPointerException if the module returns null. The static create method is how the component
 * builds it.
 */
package cn.gardavan.memore.ui.ar.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ArModule_ProviderARUrlsFactory implements Factory<ArrayList<String>> {
  private final ArModule module;

  public ArModule_ProviderARUrlsFactory(ArModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ArrayList<String> get() {
    return Preconditions.checkNotNull(
        module.providerARUrls(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<String>> create(ArModule module) {
    return new ArModule_ProviderARUrlsFactory(module);
  }
}
