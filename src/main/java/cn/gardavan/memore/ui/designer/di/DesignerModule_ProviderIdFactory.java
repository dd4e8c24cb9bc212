/*
 * Supplies the module's designer id as an Integer, reading it from the module on each get.
 */
package cn.gardavan.memore.ui.designer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DesignerModule_ProviderIdFactory implements Factory<Integer> {
  private final DesignerModule module;

  public DesignerModule_ProviderIdFactory(DesignerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // providerId returns an int, so the boxed value is never null and this check cannot fail; id 3
    // returns Integer 3.
    return Preconditions.checkNotNull(
        module.providerId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(DesignerModule module) {
    return new DesignerModule_ProviderIdFactory(module);
  }
}
