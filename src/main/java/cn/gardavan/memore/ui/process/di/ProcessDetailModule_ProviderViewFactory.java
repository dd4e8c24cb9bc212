/*
 * Supplies the process-detail view by calling ProcessDetailModule.providerView on every get. A
 * null result throws a NullPointerException with the message shown.
 */
package cn.gardavan.memore.ui.process.di;

import cn.gardavan.memore.ui.process.ProcessDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessDetailModule_ProviderViewFactory implements Factory<ProcessDetailContract.IProcessDetailView> {
  private final ProcessDetailModule module;

  public ProcessDetailModule_ProviderViewFactory(ProcessDetailModule module) {
    // The assert takes effect only with JVM assertions on; otherwise a null module fails at the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ProcessDetailContract.IProcessDetailView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProcessDetailContract.IProcessDetailView> create(ProcessDetailModule module) {
    return new ProcessDetailModule_ProviderViewFactory(module);
  }
}
