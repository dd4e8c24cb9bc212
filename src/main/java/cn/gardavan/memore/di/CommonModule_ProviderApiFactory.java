/*
 * Dagger factory that yields an APIService by asking its Retrofit provider for an instance and
 * passing it to CommonModule.providerApi. get itself does no caching; DaggerBaseComponent wraps
 * the result of create in DoubleCheck, so providerApi runs once per component.
 */
package cn.gardavan.memore.di;

import cn.gardavan.memore.request.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonModule_ProviderApiFactory implements Factory<APIService> {
  private final CommonModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CommonModule_ProviderApiFactory(CommonModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    // A null result from providerApi throws here with this message instead of entering the graph.
    return Preconditions.checkNotNull(
        module.providerApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<APIService> create(CommonModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonModule_ProviderApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link CommonModule#providerApi(Retrofit)}. */
  public static APIService proxyProviderApi(CommonModule instance, Retrofit retrofit) {
    return instance.providerApi(retrofit);
  }
}
