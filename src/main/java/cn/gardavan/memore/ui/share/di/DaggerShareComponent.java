/*
 * Implements ShareComponent by wiring providers that give ShareActivity a SharePresenter. A caller
 * must use builder(), supply both a ShareModule and a BaseComponent, and call build(). initialize
 * then links, in dependency order, the presenter's members injector, the memoized view provider,
 * the API and cache providers backed by the base component, the presenter factory built from
 * those, and the activity injector that uses the factory. inject simply runs the last of these.
 */
package cn.gardavan.memore.ui.share.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.share.ShareActivity;
import cn.gardavan.memore.ui.share.ShareActivity_MembersInjector;
import cn.gardavan.memore.ui.share.ShareContract;
import cn.gardavan.memore.ui.share.SharePresenter;
import cn.gardavan.memore.ui.share.SharePresenter_Factory;
import cn.gardavan.memore.ui.share.SharePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShareComponent implements ShareComponent {
  private MembersInjector<SharePresenter> sharePresenterMembersInjector;

  private Provider<ShareContract.IShareView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<SharePresenter> sharePresenterProvider;

  private MembersInjector<ShareActivity> shareActivityMembersInjector;

  private DaggerShareComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.sharePresenterMembersInjector = SharePresenter_MembersInjector.create();

    // Wrapping the module's provider in DoubleCheck keeps the result of the first get(), so every
    // presenter from this component receives the same view.
    this.providerViewProvider =
        DoubleCheck.provider(ShareModule_ProviderViewFactory.create(builder.shareModule));

    // Each get() forwards to the base component at call time, with no caching here; a null from
    // api() or cache() becomes a NullPointerException with the message below.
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

    this.sharePresenterProvider =
        SharePresenter_Factory.create(
            sharePresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    // The activity injector receives the factory rather than a built presenter, so no presenter
    // exists until that injector asks for one.
    this.shareActivityMembersInjector =
        ShareActivity_MembersInjector.create(sharePresenterProvider);
  }

  @Override
  public void inject(ShareActivity activity) {
    shareActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShareModule shareModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * build() refuses to go on without both parts and throws an IllegalStateException naming the
     * missing class; each setter separately throws on a null argument.
     */
    public ShareComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareComponent(this);
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
