/*
 * Adapts SimpleExhibitionModule.providerView() to a Factory; the component wraps it in
 * DoubleCheck, so the module is asked only once per component.
 */
package cn.gardavan.memore.ui.simple.di;

import cn.gardavan.memore.ui.simple.SimpleExhibitionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleExhibitionModule_ProviderViewFactory implements Factory<SimpleExhibitionContract.ISimpleExhibitionView> {
  private final SimpleExhibitionModule module;

  public SimpleExhibitionModule_ProviderViewFactory(SimpleExhibitionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SimpleExhibitionContract.ISimpleExhibitionView get() {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // view reaching the presenter.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleExhibitionContract.ISimpleExhibitionView> create(SimpleExhibitionModule module) {
    return new SimpleExhibitionModule_ProviderViewFactory(module);
  }
}
