/*
 * Dagger factory that yields a CacheService by asking its RxCache provider for an instance and
 * passing it to CommonModule.providerCache. get itself does no caching; DaggerBaseComponent wraps
 * the result of create in DoubleCheck, so providerCache runs once per component.
 */
package cn.gardavan.memore.di;

import cn.gardavan.memore.request.CacheService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.rx_cache.internal.RxCache;

import javax.inject.Provider;

public final class CommonModule_ProviderCacheFactory implements Factory<CacheService> {
  private final CommonModule module;

  private final Provider<RxCache> rxCacheProvider;

  public CommonModule_ProviderCacheFactory(
      CommonModule module, Provider<RxCache> rxCacheProvider) {
    assert module != null;
    this.module = module;
    assert rxCacheProvider != null;
    this.rxCacheProvider = rxCacheProvider;
  }

  @Override
  public CacheService get() {
    // A null result from providerCache throws here with this message instead of entering the
    // graph.
    return Preconditions.checkNotNull(
        module.providerCache(rxCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheService> create(
      CommonModule module, Provider<RxCache> rxCacheProvider) {
    return new CommonModule_ProviderCacheFactory(module, rxCacheProvider);
  }

  /** Proxies {@link CommonModule#providerCache(RxCache)}. */
  public static CacheService proxyProviderCache(CommonModule instance, RxCache rxCache) {
    return instance.providerCache(rxCache);
  }
}
