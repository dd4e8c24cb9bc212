/*
 * Dagger factory that takes the application from its provider and passes it to
 * RxModule.provideCacheFile, throwing NullPointerException if the module returns null.
 */
package cn.valrarix.lib.di.module;

import cn.valrarix.lib.base.AbstractApplication;
import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxModule_ProvideCacheFileFactory implements Factory<File> {
  private final RxModule module;

  /**
   * Asked once per get() call; this factory stores no result.
   */
  private final Provider<AbstractApplication> applicationProvider;

  public RxModule_ProvideCacheFileFactory(RxModule module,
      Provider<AbstractApplication> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    // The NullPointerException message is the one shown, raised by Preconditions.checkNotNull.
    return Preconditions.checkNotNull(
        module.provideCacheFile(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(RxModule module,
      Provider<AbstractApplication> applicationProvider) {
    return new RxModule_ProvideCacheFileFactory(module, applicationProvider);
  }

  /** Proxies {@link RxModule#provideCacheFile} */
  public static File proxyProvideCacheFile(RxModule instance, AbstractApplication application) {
    // Proxy that calls the module directly with a given application and skips the null check.
    return instance.provideCacheFile(application);
  }
}
