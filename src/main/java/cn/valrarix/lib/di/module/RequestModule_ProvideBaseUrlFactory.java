/*
 * Dagger factory that reads the base URL from a RequestModule. Preconditions.checkNotNull throws
 * NullPointerException, with the message shown, if the module returns null.
 */
package cn.valrarix.lib.di.module;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestModule_ProvideBaseUrlFactory implements Factory<String> {
  private final RequestModule module;

  public RequestModule_ProvideBaseUrlFactory(RequestModule module) {
    // Enforced only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RequestModule module) {
    return new RequestModule_ProvideBaseUrlFactory(module);
  }

  /** Proxies {@link RequestModule#provideBaseUrl} */
  public static String proxyProvideBaseUrl(RequestModule instance) {
    // Unlike get(), this proxy passes a null result through unchecked.
    return instance.provideBaseUrl();
  }
}
