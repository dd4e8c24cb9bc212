/*
 * Builds the collection-think fragment's dependency graph. The builder collects a
 * CollectionThinkModule and a parent CollectionComponent. initialize then wires providers for the
 * view, the API and cache services and the presenter, and inject hands the fragment to a members
 * injector built on the presenter provider. The view provider is wrapped in DoubleCheck, so it
 * yields one instance per component. The API and cache providers ask the parent component on every
 * get and reject null. build throws unless both dependencies were set.
 */
package cn.gardavan.memore.ui.collection_think.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.collection.di.CollectionComponent;
import cn.gardavan.memore.ui.collection_think.CollectionThinkContract;
import cn.gardavan.memore.ui.collection_think.CollectionThinkFragment;
import cn.gardavan.memore.ui.collection_think.CollectionThinkFragment_MembersInjector;
import cn.gardavan.memore.ui.collection_think.CollectionThinkPresenter;
import cn.gardavan.memore.ui.collection_think.CollectionThinkPresenter_Factory;
import cn.gardavan.memore.ui.collection_think.CollectionThinkPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectionThinkComponent implements CollectionThinkComponent {
  private Provider<CollectionThinkContract.ICollectionThinkView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<CollectionThinkPresenter> collectionThinkPresenterProvider;

  private MembersInjector<CollectionThinkFragment> collectionThinkFragmentMembersInjector;

  private MembersInjector<CollectionThinkPresenter> collectionThinkPresenterMembersInjector;

  private DaggerCollectionThinkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider references assigned above it, so the
   * presenter factory must come after its injector and the three providers, and the fragment
   * injector must come last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.collectionThinkPresenterMembersInjector =
        CollectionThinkPresenter_MembersInjector.create();

    // DoubleCheck memoises the module's provider, so repeated requests within this component share
    // one view.
    this.providerViewProvider =
        DoubleCheck.provider(CollectionThinkModule_ProviderViewFactory.create(builder.collectionThinkModule));

    // Captures the parent component when initialize runs and asks it again on each get, so nothing
    // is cached here.
    this.apiProvider =
        new Factory<APIService>() {
          private final CollectionComponent collectionComponent = builder.collectionComponent;

          @Override
          public APIService get() {
            // A null from the parent component becomes a NullPointerException carrying this
            // message, instead of a null reaching the presenter.
            return Preconditions.checkNotNull(
                collectionComponent.api(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // The presenter is built from the view, API and cache providers and then passed through its
    // own members injector.
    this.collectionThinkPresenterProvider =
        CollectionThinkPresenter_Factory.create(collectionThinkPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.collectionThinkFragmentMembersInjector =
        CollectionThinkFragment_MembersInjector.create(collectionThinkPresenterProvider);
  }

  @Override
  public void inject(CollectionThinkFragment fragment) {
    // Each call injects one fragment using the providers wired in initialize.
    collectionThinkFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CollectionThinkModule collectionThinkModule;

    private CollectionComponent collectionComponent;

    private Builder() {}

    public CollectionThinkComponent build() {
      // Both checks run at build time, so a missing dependency fails here with the class name
      // rather than later inside a provider.
      if (collectionThinkModule == null) {
        throw new IllegalStateException(CollectionThinkModule.class.getCanonicalName() + " must be set");
      }
      if (collectionComponent == null) {
        throw new IllegalStateException(CollectionComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionThinkComponent(this);
    }

    /**
     * Null is rejected immediately, so build's checks only catch setters that were never called.
     */
    public Builder collectionThinkModule(CollectionThinkModule collectionThinkModule) {
      this.collectionThinkModule = Preconditions.checkNotNull(collectionThinkModule);
      return this;
    }

    public Builder collectionComponent(CollectionComponent collectionComponent) {
      this.collectionComponent = Preconditions.checkNotNull(collectionComponent);
      return this;
    }
  }
}
