/*
 * Supplies the ICollectionThinkView of a CollectionThinkModule. Each get() delegates to
 * module.providerView(), and create() is just the constructor behind a static method.
 */
package cn.gardavan.memore.ui.collection_think.di;

import cn.gardavan.memore.ui.collection_think.CollectionThinkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionThinkModule_ProviderViewFactory implements Factory<CollectionThinkContract.ICollectionThinkView> {
  private final CollectionThinkModule module;

  public CollectionThinkModule_ProviderViewFactory(CollectionThinkModule module) {
    // This guard is active only with assertions enabled; without them a null module fails at the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectionThinkContract.ICollectionThinkView get() {
    // Preconditions.checkNotNull refuses a null view by throwing a NullPointerException with this
    // text.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionThinkContract.ICollectionThinkView> create(CollectionThinkModule module) {
    return new CollectionThinkModule_ProviderViewFactory(module);
  }
}
