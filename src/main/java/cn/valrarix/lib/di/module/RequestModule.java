/*
 * Dagger module that builds the networking graph. The interceptor and base URL come from the
 * constructor, and the HTTP cache sits under an injected directory. Both feed an OkHttpClient,
 * which Retrofit wraps. Each binding is @Singleton-scoped.
 */
package cn.valrarix.lib.di.module;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@Module
public class RequestModule {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the maximum disk size of the HTTP cache.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final String mBaseUrl;
    private final Interceptor mInterceptor;

    public RequestModule(String baseUrl, Interceptor interceptor) {
        mBaseUrl = baseUrl;
        mInterceptor = interceptor;
    }

    @Provides
    @Singleton
    Interceptor provideIntercept() {
        return mInterceptor;
    }

    @Provides
    @Singleton
    Cache provideCache(File cacheFile) {
        // The cache lives in an "http" subdirectory of the injected directory.
        return new Cache(new File(cacheFile, "http"), CACHE_SIZE);
    }

    @Provides
    @Singleton
    OkHttpClient provideClient(Interceptor intercept, Cache cache) {
        // The interceptor is added as an application interceptor. Connect and read timeouts are 15
        // seconds each; other timeouts keep OkHttp's defaults.
        return new OkHttpClient.Builder()
                .addInterceptor(intercept)
                .cache(cache)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Bound as an unqualified String, so any unqualified String request in the same component gets
     * the base URL.
     */
    @Provides
    @Singleton
    String provideBaseUrl() {
        return mBaseUrl;
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client, String baseUrl) {
        // Responses are converted with fastjson's Retrofit converter, and service methods can
        // return RxJava Observables through the call adapter.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
