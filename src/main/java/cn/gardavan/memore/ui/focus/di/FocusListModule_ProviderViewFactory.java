/*
 * Turns FocusListModule.providerView() into a Factory. DaggerFocusListComponent wraps it in
 * DoubleCheck, so it runs once per component.
 */
package cn.gardavan.memore.ui.focus.di;

import cn.gardavan.memore.ui.focus.FocusListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FocusListModule_ProviderViewFactory implements Factory<FocusListContract.IFocusListView> {
  private final FocusListModule module;

  public FocusListModule_ProviderViewFactory(FocusListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FocusListContract.IFocusListView get() {
    // Throws a NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FocusListContract.IFocusListView> create(FocusListModule module) {
    return new FocusListModule_ProviderViewFactory(module);
  }
}
