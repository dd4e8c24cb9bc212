/*
 * Hands out the ICollectionExperienceView that a CollectionExperienceModule provides. The module
 * is kept from construction, and each get() asks its providerView() afresh, so what comes back
 * depends only on that method.
 */
package cn.gardavan.memore.ui.collection_experience.di;

import cn.gardavan.memore.ui.collection_experience.CollectionExperienceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionExperienceModule_ProviderViewFactory implements Factory<CollectionExperienceContract.ICollectionExperienceView> {
  private final CollectionExperienceModule module;

  public CollectionExperienceModule_ProviderViewFactory(CollectionExperienceModule module) {
    // This check applies only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectionExperienceContract.ICollectionExperienceView get() {
    // A null from providerView() is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionExperienceContract.ICollectionExperienceView> create(CollectionExperienceModule module) {
    return new CollectionExperienceModule_ProviderViewFactory(module);
  }
}
