/*
 * Supplies the ICollectionTasteView of a CollectionTasteModule. Every get() calls
 * module.providerView() again, and create() is a static shortcut to the constructor.
 */
package cn.gardavan.memore.ui.collection_taste.di;

import cn.gardavan.memore.ui.collection_taste.CollectionTasteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionTasteModule_ProviderViewFactory implements Factory<CollectionTasteContract.ICollectionTasteView> {
  private final CollectionTasteModule module;

  public CollectionTasteModule_ProviderViewFactory(CollectionTasteModule module) {
    // The assert is skipped unless assertions are enabled, so a null module surfaces only at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectionTasteContract.ICollectionTasteView get() {
    // A null result throws a NullPointerException with the message instead of being returned.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionTasteContract.ICollectionTasteView> create(CollectionTasteModule module) {
    return new CollectionTasteModule_ProviderViewFactory(module);
  }
}
