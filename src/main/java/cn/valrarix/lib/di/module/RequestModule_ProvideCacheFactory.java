/*
 * Dagger factory that builds an OkHttp Cache by taking a directory from its File provider and
 * passing it to RequestModule.provideCache.
 */
package cn.valrarix.lib.di.module;

import java.io.File;
import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestModule_ProvideCacheFactory implements Factory<Cache> {
  private final RequestModule module;

  private final Provider<File> cacheFileProvider;

  public RequestModule_ProvideCacheFactory(RequestModule module,
      Provider<File> cacheFileProvider) {
    assert module != null;
    this.module = module;
    assert cacheFileProvider != null;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    // This factory keeps no instance, so each get() asks the provider for a File and calls
    // provideCache again. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCache(cacheFileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(RequestModule module,
      Provider<File> cacheFileProvider) {
    return new RequestModule_ProvideCacheFactory(module, cacheFileProvider);
  }

  /** Proxies {@link RequestModule#provideCache} */
  public static Cache proxyProvideCache(RequestModule instance, File cacheFile) {
    // Calls the module with an explicit directory and skips the null check that get() applies.
    return instance.provideCache(cacheFile);
  }
}
