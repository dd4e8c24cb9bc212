/*
 * Declares RxCache providers for the four home feeds. Each one takes the live request Observable
 * as its source, returns the data wrapped in a Reply, and keeps entries for 30 seconds, as set by
 * LifeCache.
 */
package cn.gardavan.memore.request;

import cn.valrarix.lib.model.Response;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.EvictProvider;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 动态缓存接口
 */
public interface CacheService {

    /**
     * The experience and recommend providers are cleared through EvictProvider, which drops every
     * key for that provider. The taste and think providers use EvictDynamicKey, which drops only
     * the entry under the given DynamicKey.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<Response>> requestExperienceData(Observable<Response> oRequest,
                                                      DynamicKey dynamicKey,
                                                      EvictProvider evictProvider);

    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<Response>> requestTasteData(Observable<Response> oRequest,
                                                 DynamicKey key,
                                                 EvictDynamicKey evictKey);

    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<Response>> requestThinkData(Observable<Response> oRequest,
                                                 DynamicKey key,
                                                 EvictDynamicKey evictKey);

    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<Response>> requestRecommendData(Observable<Response> oRequest,
                                                     DynamicKey dynamicKey,
                                                     EvictProvider evictProvider);
}
