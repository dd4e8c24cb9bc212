/*
 * Tells Dagger how to build the two app services: Retrofit creates the APIService implementation
 * and RxCache wraps CacheService, each supplied as a singleton from the shared Retrofit and
 * RxCache objects.
 */
package cn.gardavan.memore.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.Module;
import dagger.Provides;

import io.rx_cache.internal.RxCache;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class CommonModule {

    @Provides
    @Singleton
    APIService providerApi(Retrofit retrofit) {
        return retrofit.create(APIService.class);
    }
    @Provides
    @Singleton
    CacheService providerCache(RxCache rxCache) {
        return rxCache.using(CacheService.class);
    }

}
