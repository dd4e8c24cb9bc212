/*
 * Builds the experience fragment's object graph from a CollectionExperienceModule and a parent
 * CollectionComponent, both of which the Builder requires. initialize wires providers in
 * dependency order: first the view provider from the module, then API and cache providers that ask
 * the parent on each call, then the presenter factory that combines them, and last the fragment
 * injector. inject hands a fragment to that injector.
 */
package cn.gardavan.memore.ui.collection_experience.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.collection.di.CollectionComponent;
import cn.gardavan.memore.ui.collection_experience.CollectionExperienceContract;
import cn.gardavan.memore.ui.collection_experience.CollectionExperienceFragment;
import cn.gardavan.memore.ui.collection_experience.CollectionExperienceFragment_MembersInjector;
import cn.gardavan.memore.ui.collection_experience.CollectionExperiencePresenter;
import cn.gardavan.memore.ui.collection_experience.CollectionExperiencePresenter_Factory;
import cn.gardavan.memore.ui.collection_experience.CollectionExperiencePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectionExperienceComponent implements CollectionExperienceComponent {
  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<CollectionExperiencePresenter>
      collectionExperiencePresenterProvider;

  private MembersInjector<CollectionExperiencePresenter>
      collectionExperiencePresenterMembersInjector;

  private Provider<CollectionExperienceContract.ICollectionExperienceView> providerViewProvider;

  private MembersInjector<CollectionExperienceFragment> collectionExperienceFragmentMembersInjector;

  private DaggerCollectionExperienceComponent(Builder builder) {
    // The graph is wired once here, so each component instance keeps its own cached view provider.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.collectionExperiencePresenterMembersInjector =
        CollectionExperiencePresenter_MembersInjector.create();

    // DoubleCheck keeps the first view it returns, so every later request on this provider gets
    // that same instance.
    this.providerViewProvider =
        DoubleCheck.provider(
            CollectionExperienceModule_ProviderViewFactory.create(
                builder.collectionExperienceModule));

    // Each get asks the parent component again. A null from api() throws a NullPointerException
    // with the message below, so it never reaches the presenter.
    this.apiProvider =
        new Factory<APIService>() {
          private final CollectionComponent collectionComponent = builder.collectionComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                collectionComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Like the API provider, this calls the parent's cache() on every get and rejects a null
    // result.
    this.cacheProvider =
        new Factory<CacheService>() {
          private final CollectionComponent collectionComponent = builder.collectionComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                collectionComponent.cache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter factory is not wrapped in DoubleCheck, so nothing in this class caches the
    // presenter. It needs the three providers above, which is why they are assigned first.
    this.collectionExperiencePresenterProvider =
        CollectionExperiencePresenter_Factory.create(
            collectionExperiencePresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider);

    // Created last because it takes the presenter provider built just above.
    this.collectionExperienceFragmentMembersInjector =
        CollectionExperienceFragment_MembersInjector.create(collectionExperiencePresenterProvider);
  }

  @Override
  public void inject(CollectionExperienceFragment fragment) {
    collectionExperienceFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CollectionExperienceModule collectionExperienceModule;

    private CollectionComponent collectionComponent;

    private Builder() {}

    /**
     * Both inputs must be set before build. A missing one throws IllegalStateException naming the
     * missing type instead of failing later inside a provider.
     */
    public CollectionExperienceComponent build() {
      if (collectionExperienceModule == null) {
        throw new IllegalStateException(
            CollectionExperienceModule.class.getCanonicalName() + " must be set");
      }
      if (collectionComponent == null) {
        throw new IllegalStateException(CollectionComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionExperienceComponent(this);
    }

    /**
     * Each setter rejects null at once and returns the builder for chaining, so the two setters
     * can be called in either order.
     */
    public Builder collectionExperienceModule(CollectionExperienceModule collectionExperienceModule) {
      this.collectionExperienceModule = Preconditions.checkNotNull(collectionExperienceModule);
      return this;
    }

    public Builder collectionComponent(CollectionComponent collectionComponent) {
      this.collectionComponent = Preconditions.checkNotNull(collectionComponent);
      return this;
    }
  }
}
