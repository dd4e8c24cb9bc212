/*
 * Supplies a singleton RxCache that persists to disk through GsonSpeaker, in the directory
 * returned by FileHelper.getCacheFile(application). The File binding feeds provideRxCache, so the
 * component must also bind an AbstractApplication.
 */
package cn.valrarix.lib.di.module;

import cn.valrarix.lib.base.AbstractApplication;
import cn.valrarix.lib.utils.FileHelper;

import dagger.Module;
import dagger.Provides;

import io.rx_cache.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;

import javax.inject.Singleton;

@Module
public class RxModule {

    @Provides
    @Singleton
    RxCache provideRxCache(File cacheDir) {
        return new RxCache.Builder().persistence(cacheDir, new GsonSpeaker());
    }


    @Provides
    @Singleton
    File provideCacheFile(AbstractApplication application) {
        return FileHelper.getCacheFile(application);
    }
}
