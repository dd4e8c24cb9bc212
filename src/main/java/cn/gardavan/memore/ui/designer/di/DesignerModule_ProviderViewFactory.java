package cn.gardavan.memore.ui.designer.di;

import cn.gardavan.memore.ui.designer.DesignerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for the view on every get(). A null view fails here with a NullPointerException.
 */
public final class DesignerModule_ProviderViewFactory implements Factory<DesignerContract.IDesignerView> {
  private final DesignerModule module;

  public DesignerModule_ProviderViewFactory(DesignerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DesignerContract.IDesignerView get() {
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DesignerContract.IDesignerView> create(DesignerModule module) {
    return new DesignerModule_ProviderViewFactory(module);
  }
}
