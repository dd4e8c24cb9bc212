/*
 * Builds the OkHttpClient binding: each get() pulls an Interceptor and a Cache from their
 * providers, passes both to RequestModule.provideClient(), and rejects a null client. create()
 * wraps a module and the two providers. proxyProvideClient() calls provideClient() directly with
 * values already in hand, skipping the providers and the null check.
 */
package cn.valrarix.lib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RequestModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final RequestModule module;

  private final Provider<Interceptor> interceptProvider;

  private final Provider<Cache> cacheProvider;

  public RequestModule_ProvideClientFactory(
      RequestModule module,
      Provider<Interceptor> interceptProvider,
      Provider<Cache> cacheProvider) {  

    assert module != null;
    this.module = module;
    assert interceptProvider != null;
    this.interceptProvider = interceptProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {  
    // Both providers are queried on every get(), the interceptor first because Java evaluates
    // arguments left to right. Whether they return new or shared objects depends on those
    // providers.
    return Preconditions.checkNotNull(
        module.provideClient(interceptProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      RequestModule module,
      Provider<Interceptor> interceptProvider,
      Provider<Cache> cacheProvider) {  
    return new RequestModule_ProvideClientFactory(module, interceptProvider, cacheProvider);
  }

  /** Proxies {@link RequestModule#provideClient} */
  public static OkHttpClient proxyProvideClient(
      RequestModule instance, Interceptor intercept, Cache cache) {
    return instance.provideClient(intercept, cache);
  }
}
