/*
 * Dagger factory that builds Retrofit from an OkHttpClient provider and a base URL provider
 * through RequestModule.provideRetrofit.
 */
package cn.valrarix.lib.di.module;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RequestModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  /**
   * Each assert works only with Java assertions enabled; otherwise a null argument fails at first
   * use.
   */
  public RequestModule_ProvideRetrofitFactory(RequestModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked on every call, the client first and then the base URL, since Java
    // evaluates arguments left to right. A null Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get(), baseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RequestModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    return new RequestModule_ProvideRetrofitFactory(module, clientProvider, baseUrlProvider);
  }

  /** Proxies {@link RequestModule#provideRetrofit} */
  public static Retrofit proxyProvideRetrofit(RequestModule instance, OkHttpClient client, String baseUrl) {
    // Static entry with caller-supplied client and URL and no null check.
    return instance.provideRetrofit(client, baseUrl);
  }
}
