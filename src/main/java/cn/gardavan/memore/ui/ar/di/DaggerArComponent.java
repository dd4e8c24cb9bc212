/*
 * Dagger component that wires the AR screen's object graph. The Builder collects an ArModule and a
 * BaseComponent, and build refuses to run without both. The constructor then calls initialize
 * once, which creates every provider and injector in dependency order. The view and the picture
 * list come from the module. The API and cache services are pulled from BaseComponent. All four
 * feed the ArPresenter factory, and that factory in turn feeds the ArActivity injector that inject
 * uses.
 */
package cn.gardavan.memore.ui.ar.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.ar.ArActivity;
import cn.gardavan.memore.ui.ar.ArActivity_MembersInjector;
import cn.gardavan.memore.ui.ar.ArContract;
import cn.gardavan.memore.ui.ar.ArPresenter;
import cn.gardavan.memore.ui.ar.ArPresenter_Factory;
import cn.gardavan.memore.ui.ar.ArPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DaggerArComponent implements ArComponent {
  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private MembersInjector<ArPresenter> arPresenterMembersInjector;

  private Provider<ArContract.IArView> providerViewProvider;

  private Provider<ArrayList<String>> providerARUrlsProvider;

  private Provider<ArPresenter> arPresenterProvider;

  private MembersInjector<ArActivity> arActivityMembersInjector;

  private DaggerArComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider must exist before anything that consumes it. For example,
   * arPresenterProvider reads four providers created above it, and arActivityMembersInjector reads
   * arPresenterProvider.
   */
  private void initialize(final Builder builder) {
    this.arPresenterMembersInjector = ArPresenter_MembersInjector.create();
    // DoubleCheck caches the first result, so every request within one component instance gets the
    // same view object.
    this.providerViewProvider =
        DoubleCheck.provider(ArModule_ProviderViewFactory.create(builder.arModule));
    // Not cached: each get asks BaseComponent again and fails with NullPointerException if it
    // returns null. The cache provider below behaves the same way.
    this.apiProvider =
        new Factory<APIService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.cacheProvider =
        new Factory<CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Cached with DoubleCheck like the view, so the presenter and any later consumers share one
    // list instance.
    this.providerARUrlsProvider =
        DoubleCheck.provider(ArModule_ProviderARUrlsFactory.create(builder.arModule));
    // The presenter provider is not wrapped in DoubleCheck here.
    this.arPresenterProvider =
        ArPresenter_Factory.create(
            arPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerARUrlsProvider);
    this.arActivityMembersInjector = ArActivity_MembersInjector.create(arPresenterProvider);
  }

  /**
   * Fills ArActivity's injectable fields, including the presenter built from the providers above.
   */
  @Override
  public void inject(ArActivity activity) {
    arActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ArModule arModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both dependencies are required, so a builder missing either one fails here with an
     * IllegalStateException naming the missing type.
     */
    public ArComponent build() {
      if (arModule == null) {
        throw new IllegalStateException(ArModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArComponent(this);
    }

    /**
     * Null is rejected immediately at this call rather than later at build. The baseComponent
     * setter below works the same way.
     */
    public Builder arModule(ArModule arModule) {
      this.arModule = Preconditions.checkNotNull(arModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
