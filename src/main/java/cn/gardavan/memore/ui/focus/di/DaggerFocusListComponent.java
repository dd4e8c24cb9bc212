/*
 * Wires the focus list screen. The builder takes a FocusListModule and a BaseComponent, and
 * initialize() chains providers so that injecting a FocusListActivity can draw a
 * FocusListPresenter. That presenter is built from the module's view plus the API and cache
 * services read from the base component. Only the view provider is scoped; the presenter factory
 * builds a new presenter each time it is asked.
 */
package cn.gardavan.memore.ui.focus.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.focus.FocusListActivity;
import cn.gardavan.memore.ui.focus.FocusListActivity_MembersInjector;
import cn.gardavan.memore.ui.focus.FocusListContract;
import cn.gardavan.memore.ui.focus.FocusListPresenter;
import cn.gardavan.memore.ui.focus.FocusListPresenter_Factory;
import cn.gardavan.memore.ui.focus.FocusListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFocusListComponent implements FocusListComponent {
  private Provider<FocusListContract.IFocusListView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<FocusListPresenter> focusListPresenterProvider;

  private MembersInjector<FocusListPresenter> focusListPresenterMembersInjector;

  private MembersInjector<FocusListActivity> focusListActivityMembersInjector;

  private DaggerFocusListComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.focusListPresenterMembersInjector =
        FocusListPresenter_MembersInjector.create();

    // DoubleCheck remembers the first result, computed once even under concurrent calls. Every
    // presenter built by this component instance therefore shares the same view object.
    this.providerViewProvider =
        DoubleCheck.provider(
            FocusListModule_ProviderViewFactory.create(builder.focusListModule));

    // The anonymous factory captures the base component when initialize() runs and calls api() on
    // every get(). A null result becomes a NullPointerException. The cache provider below follows
    // the same pattern with cache().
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

    // Uses the members injector and all three providers assigned above, so this assignment must
    // stay after them. Moved earlier, it would pass null fields into the factory.
    this.focusListPresenterProvider =
        FocusListPresenter_Factory.create(
            focusListPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);

    this.focusListActivityMembersInjector =
        FocusListActivity_MembersInjector.create(focusListPresenterProvider);
  }

  @Override
  public void inject(FocusListActivity activity) {  
    focusListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FocusListModule focusListModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    /**
     * Both the module and the base component are required: a missing one makes build() throw an
     * IllegalStateException naming its class. Passing null to either setter throws a
     * NullPointerException immediately.
     */
    public FocusListComponent build() {  
      if (focusListModule == null) {
        throw new IllegalStateException(FocusListModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFocusListComponent(this);
    }

    public Builder focusListModule(FocusListModule focusListModule) {  
      this.focusListModule = Preconditions.checkNotNull(focusListModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
