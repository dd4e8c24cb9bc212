/*
 * Supplies the module's id array on each get and rejects null; DaggerEvaluateComponent wraps it in
 * DoubleCheck so this runs once per component.
 */
package cn.gardavan.memore.ui.evaluate.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluateModule_ProviderIdsFactory implements Factory<int[]> {
  private final EvaluateModule module;

  public EvaluateModule_ProviderIdsFactory(EvaluateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public int[] get() {
    // A null array, such as one passed explicitly to the module constructor, throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerIds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<int[]> create(EvaluateModule module) {
    return new EvaluateModule_ProviderIdsFactory(module);
  }
}
