/*
 * Implements BaseComponent by wiring, once, a chain of providers from the four modules held by its
 * Builder. Builder.build checks the required modules and fills in defaults, then the constructor's
 * initialize links each factory to the providers it depends on. Every provider is wrapped in
 * DoubleCheck, so each object is created once and reused. The accessors just call get on the
 * matching provider, which builds the object and its dependencies on first use.
 */
package cn.gardavan.memore.di;

import cn.valrarix.lib.base.AbstractApplication;
import cn.valrarix.lib.di.module.ApplicationModule;
import cn.valrarix.lib.di.module.ApplicationModule_ProviderApplicationFactory;
import cn.valrarix.lib.di.module.RequestModule;
import cn.valrarix.lib.di.module.RequestModule_ProvideBaseUrlFactory;
import cn.valrarix.lib.di.module.RequestModule_ProvideCacheFactory;
import cn.valrarix.lib.di.module.RequestModule_ProvideClientFactory;
import cn.valrarix.lib.di.module.RequestModule_ProvideInterceptFactory;
import cn.valrarix.lib.di.module.RequestModule_ProvideRetrofitFactory;
import cn.valrarix.lib.di.module.RxModule;
import cn.valrarix.lib.di.module.RxModule_ProvideCacheFileFactory;
import cn.valrarix.lib.di.module.RxModule_ProvideRxCacheFactory;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.rx_cache.internal.RxCache;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerBaseComponent implements BaseComponent {
  private Provider<AbstractApplication> providerApplicationProvider;

  private Provider<APIService> providerApiProvider;

  private Provider<CacheService> providerCacheProvider;

  private Provider<Interceptor> provideInterceptProvider;

  private Provider<File> provideCacheFileProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<String> provideBaseUrlProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RxCache> provideRxCacheProvider;

  /**
   * The builder's modules are read only during initialize; the component keeps the providers, not
   * the builder.
   */
  private DaggerBaseComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before any factory that takes it as an
   * argument, because create captures the field's current value. For example,
   * provideCacheFileProvider is set before both provideCacheProvider and provideRxCacheProvider
   * read it. Nothing is built here; objects appear on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerApplicationProvider = DoubleCheck.provider(ApplicationModule_ProviderApplicationFactory.create(builder.applicationModule));

    this.provideInterceptProvider = DoubleCheck.provider(RequestModule_ProvideInterceptFactory.create(builder.requestModule));

    // One cache-file provider feeds both the OkHttp cache and RxCache, and DoubleCheck makes both
    // receive the same File.
    this.provideCacheFileProvider = DoubleCheck.provider(RxModule_ProvideCacheFileFactory.create(builder.rxModule, providerApplicationProvider));

    this.provideCacheProvider = DoubleCheck.provider(RequestModule_ProvideCacheFactory.create(builder.requestModule, provideCacheFileProvider));

    // The OkHttp client depends on the interceptor and the cache; Retrofit then depends on this
    // client and the base URL.
    this.provideClientProvider = DoubleCheck.provider(RequestModule_ProvideClientFactory.create(builder.requestModule, provideInterceptProvider, provideCacheProvider));

    this.provideBaseUrlProvider = DoubleCheck.provider(RequestModule_ProvideBaseUrlFactory.create(builder.requestModule));

    this.provideRetrofitProvider = DoubleCheck.provider(RequestModule_ProvideRetrofitFactory.create(builder.requestModule, provideClientProvider, provideBaseUrlProvider));

    // The first api() call cascades through Retrofit, client, cache, cache file and application,
    // building each one once.
    this.providerApiProvider = DoubleCheck.provider(CommonModule_ProviderApiFactory.create(builder.commonModule, provideRetrofitProvider));

    this.provideRxCacheProvider = DoubleCheck.provider(RxModule_ProvideRxCacheFactory.create(builder.rxModule, provideCacheFileProvider));

    this.providerCacheProvider = DoubleCheck.provider(CommonModule_ProviderCacheFactory.create(builder.commonModule, provideRxCacheProvider));
  }

  @Override
  public AbstractApplication application() {
    return providerApplicationProvider.get();
  }

  @Override
  public APIService api() {
    return providerApiProvider.get();
  }

  @Override
  public CacheService cache() {
    return providerCacheProvider.get();
  }

  public static final class Builder {
    private RequestModule requestModule;

    private ApplicationModule applicationModule;

    private CommonModule commonModule;

    private RxModule rxModule;

    private Builder() {
    }

    /**
     * applicationModule and requestModule have no default and must be supplied; rxModule and
     * commonModule are created with their no-arg constructors when absent.
     */
    public BaseComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (requestModule == null) {
        throw new IllegalStateException(RequestModule.class.getCanonicalName() + " must be set");
      }
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      return new DaggerBaseComponent(this);
    }

    public Builder requestModule(RequestModule requestModule) {
      // Passing null throws immediately from checkNotNull, so the failure does not wait for build.
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder rxModule(RxModule rxModule) {
      this.rxModule = Preconditions.checkNotNull(rxModule);
      return this;
    }
  }
}
