/*
 * Supplies the ICollectionView held by a CollectionModule. Each get() calls the module's
 * providerView() again rather than keeping the result, and create() wraps the constructor.
 */
package cn.gardavan.memore.ui.collection.di;

import cn.gardavan.memore.ui.collection.CollectionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionModule_ProviderViewFactory implements Factory<CollectionContract.ICollectionView> {
  private final CollectionModule module;

  public CollectionModule_ProviderViewFactory(CollectionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectionContract.ICollectionView get() {
    // If providerView() returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message instead of passing null on.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionContract.ICollectionView> create(CollectionModule module) {
    return new CollectionModule_ProviderViewFactory(module);
  }
}
