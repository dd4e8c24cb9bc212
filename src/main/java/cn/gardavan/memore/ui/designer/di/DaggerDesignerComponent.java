/*
 * Builds the dependency graph for DesignerActivity. A Builder collects a DesignerModule and a
 * BaseComponent, initialize turns them into providers, and inject hands the presenter provider to
 * the activity's members injector. View and id come from the module and are cached once per
 * component. API and cache services are fetched from BaseComponent on every request, and the
 * presenter provider is assembled from all four. Builder setters must run before build, and
 * initialize completes before any inject.
 */
package cn.gardavan.memore.ui.designer.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.designer.DesignerActivity;
import cn.gardavan.memore.ui.designer.DesignerActivity_MembersInjector;
import cn.gardavan.memore.ui.designer.DesignerContract;
import cn.gardavan.memore.ui.designer.DesignerPresenter;
import cn.gardavan.memore.ui.designer.DesignerPresenter_Factory;
import cn.gardavan.memore.ui.designer.DesignerPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDesignerComponent implements DesignerComponent {
  private MembersInjector<DesignerPresenter> designerPresenterMembersInjector;

  private Provider<DesignerContract.IDesignerView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<Integer> providerIdProvider;

  private Provider<DesignerPresenter> designerPresenterProvider;

  private MembersInjector<DesignerActivity> designerActivityMembersInjector;

  private DaggerDesignerComponent(Builder builder) {
    // This is checked only when the JVM runs with assertions enabled; build already guarantees a
    // non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.designerPresenterMembersInjector = DesignerPresenter_MembersInjector.create();

    // DoubleCheck caches the first value, so every presenter built through this component gets the
    // same view instance.
    this.providerViewProvider =
        DoubleCheck.provider(DesignerModule_ProviderViewFactory.create(builder.designerModule));
    // Each get asks BaseComponent afresh; a null result throws NullPointerException with the given
    // message instead of reaching the presenter.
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
    // This is also cached via DoubleCheck, so the module's int is boxed once; for example,
    // designerId 7 yields the same Integer 7 on every get.
    this.providerIdProvider =
        DoubleCheck.provider(DesignerModule_ProviderIdFactory.create(builder.designerModule));
    // This is not wrapped in DoubleCheck, so this component keeps no presenter of its own. The
    // four providers above must already be assigned because they are captured here.
    this.designerPresenterProvider =
        DesignerPresenter_Factory.create(
            designerPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerIdProvider);
    this.designerActivityMembersInjector =
        DesignerActivity_MembersInjector.create(designerPresenterProvider);
  }

  @Override
  public void inject(DesignerActivity activity) {
    designerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DesignerModule designerModule;

    private BaseComponent baseComponent;

    private Builder() {}

    public DesignerComponent build() {
      // Both modules are mandatory; a missing one fails here with IllegalStateException naming its
      // class, rather than later inside initialize.
      if (designerModule == null) {
        throw new IllegalStateException(DesignerModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDesignerComponent(this);
    }

    public Builder designerModule(DesignerModule designerModule) {
      // This rejects null at once with NullPointerException, so build's null check only catches a
      // setter that was never called.
      this.designerModule = Preconditions.checkNotNull(designerModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
