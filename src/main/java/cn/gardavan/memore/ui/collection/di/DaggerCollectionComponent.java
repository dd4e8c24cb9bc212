/*
 * Implements CollectionComponent by wiring providers once in initialize and reusing them for every
 * injection. The Builder collects a CollectionModule and a BaseComponent, and both are required
 * before build. The view comes from the module and is cached per component. The API and cache
 * services are fetched from the BaseComponent on every request. These three providers feed the
 * CollectionPresenter factory, whose provider is handed to the activity's members injector, so
 * inject fills the activity's presenter through this chain.
 */
package cn.gardavan.memore.ui.collection.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.collection.CollectionActivity;
import cn.gardavan.memore.ui.collection.CollectionActivity_MembersInjector;
import cn.gardavan.memore.ui.collection.CollectionContract;
import cn.gardavan.memore.ui.collection.CollectionPresenter;
import cn.gardavan.memore.ui.collection.CollectionPresenter_Factory;
import cn.gardavan.memore.ui.collection.CollectionPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCollectionComponent implements CollectionComponent {
  private MembersInjector<CollectionPresenter> collectionPresenterMembersInjector;
  private Provider<CollectionContract.ICollectionView> providerViewProvider;
  private Provider<APIService> apiProvider;
  private Provider<CacheService> cacheProvider;
  private Provider<CollectionPresenter> collectionPresenterProvider;
  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;

  private DaggerCollectionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.collectionPresenterMembersInjector = CollectionPresenter_MembersInjector.create();
    // DoubleCheck caches the first result, so one component hands out the same view instance every
    // time.
    this.providerViewProvider = DoubleCheck.provider(CollectionModule_ProviderViewFactory.create(builder.collectionModule));
    // The provider is not cached: each get asks the BaseComponent again and fails with a
    // NullPointerException if it returns null.
    this.apiProvider = new Factory<APIService>() {
      private final BaseComponent baseComponent = builder.baseComponent;

      @Override
      public APIService get() {
        return Preconditions.checkNotNull(baseComponent.api(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheProvider = new Factory<CacheService>() {
      private final BaseComponent baseComponent = builder.baseComponent;

      @Override
      public CacheService get() {
        return Preconditions.checkNotNull(baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This must come after the view, API and cache providers are assigned, or the factory would
    // receive nulls. Unlike the view provider, it is not wrapped in DoubleCheck.
    this.collectionPresenterProvider = CollectionPresenter_Factory.create(collectionPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);
    // This depends on the presenter provider above, so the order of assignments in initialize
    // matters.
    this.collectionActivityMembersInjector = CollectionActivity_MembersInjector.create(collectionPresenterProvider);
  }

  @Override
  public void inject(CollectionActivity activity) {
    collectionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CollectionModule collectionModule;
    private BaseComponent baseComponent;

    private Builder() {
    }

    public CollectionComponent build() {
      // A missing module or base component fails here with IllegalStateException instead of
      // failing later during injection.
      if (collectionModule == null) {
        throw new IllegalStateException(CollectionModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionComponent(this);
    }

    public Builder collectionModule(CollectionModule collectionModule) {
      // A null argument is rejected immediately, so build's null checks only catch setters that
      // were never called.
      this.collectionModule = Preconditions.checkNotNull(collectionModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }

  @Override
  public APIService api() {
    // The API service comes through the same provider the presenter uses, so it is delegated to
    // the BaseComponent on each call.
    return apiProvider.get();
  }

  @Override
  public CacheService cache() {
    return cacheProvider.get();
  }
}
