/*
 * Dagger factory that returns the interceptor held by a RequestModule.
 */
package cn.valrarix.lib.di.module;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestModule_ProvideInterceptFactory implements Factory<Interceptor> {
  private final RequestModule module;

  public RequestModule_ProvideInterceptFactory(RequestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // provideIntercept returns the interceptor passed to the RequestModule constructor, so a
    // module built with null makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideIntercept(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(RequestModule module) {
    return new RequestModule_ProvideInterceptFactory(module);
  }

  /** Proxies {@link RequestModule#provideIntercept} */
  public static Interceptor proxyProvideIntercept(RequestModule instance) {
    // Proxy without the null check.
    return instance.provideIntercept();
  }
}
