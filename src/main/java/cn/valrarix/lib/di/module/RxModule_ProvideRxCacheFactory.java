/*
 * Dagger factory that takes a directory from its File provider and passes it to
 * RxModule.provideRxCache, throwing NullPointerException if the module returns null.
 */
package cn.valrarix.lib.di.module;

import io.rx_cache.internal.RxCache;
import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideRxCacheFactory implements Factory<RxCache> {
  private final RxModule module;

  private final Provider<File> cacheDirProvider;

  public RxModule_ProvideRxCacheFactory(RxModule module,
      Provider<File> cacheDirProvider) {
    assert module != null;
    this.module = module;
    assert cacheDirProvider != null;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public RxCache get() {
    // The provider and the module are called again on each get(); this factory keeps no instance.
    return Preconditions.checkNotNull(
        module.provideRxCache(cacheDirProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxCache> create(RxModule module,
      Provider<File> cacheDirProvider) {
    return new RxModule_ProvideRxCacheFactory(module, cacheDirProvider);
  }

  /** Proxies {@link RxModule#provideRxCache} */
  public static RxCache proxyProvideRxCache(RxModule instance, File cacheDir) {
    // Static call with a caller-supplied directory, without the null check of get().
    return instance.provideRxCache(cacheDir);
  }
}
