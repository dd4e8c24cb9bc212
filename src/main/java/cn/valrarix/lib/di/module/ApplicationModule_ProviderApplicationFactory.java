/*
 * Factory that resolves the application binding by calling providerApplication() on the module at
 * each get(), throwing a NullPointerException with the message shown if it returns null.
 */
package cn.valrarix.lib.di.module;

import cn.valrarix.lib.base.AbstractApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderApplicationFactory implements Factory<AbstractApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderApplicationFactory(ApplicationModule module) {  

    // Only an assert guards a null module, so with assertions off a null module fails later, at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AbstractApplication get() {  
    return Preconditions.checkNotNull(
        module.providerApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AbstractApplication> create(ApplicationModule module) {  
    return new ApplicationModule_ProviderApplicationFactory(module);
  }
}
