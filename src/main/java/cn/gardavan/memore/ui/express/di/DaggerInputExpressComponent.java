/*
 * Builds the activity-scoped object graph for InputExpressActivity. The Builder collects an
 * InputExpressModule and a BaseComponent, build() refuses to run while either is unset, and the
 * constructor then wires every provider once in initialize. The view and the id come from the
 * module through DoubleCheck, so each is computed at most once per component instance. The API and
 * cache services are fetched from the BaseComponent on every get. inject hands the activity to a
 * members injector that pulls its presenter from InputExpressPresenter_Factory, and that factory
 * combines these four providers with the presenter's own members injector.
 */
package cn.gardavan.memore.ui.express.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.express.InputExpressActivity;
import cn.gardavan.memore.ui.express.InputExpressActivity_MembersInjector;
import cn.gardavan.memore.ui.express.InputExpressContract;
import cn.gardavan.memore.ui.express.InputExpressPresenter;
import cn.gardavan.memore.ui.express.InputExpressPresenter_Factory;
import cn.gardavan.memore.ui.express.InputExpressPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInputExpressComponent implements InputExpressComponent {
  private Provider<CacheService> cacheProvider;

  private Provider<InputExpressContract.IInputExpressView> providerViewProvider;

  private Provider<InputExpressPresenter> inputExpressPresenterProvider;

  private Provider<APIService> apiProvider;

  private MembersInjector<InputExpressPresenter> inputExpressPresenterMembersInjector;

  private MembersInjector<InputExpressActivity> inputExpressActivityMembersInjector;

  private Provider<Integer> providerIdProvider;

  /**
   * The assert only runs when assertions are enabled; the static builder() and build() are the
   * intended path, and build() has already checked both dependencies.
   */
  private DaggerInputExpressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. The presenter factory receives the view, API, cache and id
   * providers as arguments, and the activity injector receives the presenter factory, so each must
   * be built before it is passed on.
   */
  private void initialize(final Builder builder) {
    this.inputExpressPresenterMembersInjector =
        InputExpressPresenter_MembersInjector.create();
    // DoubleCheck memoizes the module's view for the lifetime of this component, which matches the
    // module's activity scope.
    this.providerViewProvider =
        DoubleCheck.provider(
            InputExpressModule_ProviderViewFactory.create(builder.inputExpressModule));
    // Each anonymous factory captures builder.baseComponent when it is created and asks it again
    // on every get, so the service is not cached at this level. A null return raises a
    // NullPointerException with the given message.
    this.apiProvider =
        new Factory<cn.gardavan.memore.request.APIService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public cn.gardavan.memore.request.APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.cacheProvider =
        new Factory<cn.gardavan.memore.request.CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public cn.gardavan.memore.request.CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The id is memoized like the view, so every presenter built by this component sees the same
    // id.
    this.providerIdProvider =
        DoubleCheck.provider(InputExpressModule_ProviderIdFactory.create(builder.inputExpressModule));
    // Unlike the view and id, this provider is not wrapped in DoubleCheck here.
    this.inputExpressPresenterProvider =
        InputExpressPresenter_Factory.create(
            inputExpressPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerIdProvider);
    this.inputExpressActivityMembersInjector =
        InputExpressActivity_MembersInjector.create(inputExpressPresenterProvider);
  }

  /**
   * Injecting an activity pulls a presenter from the presenter factory and sets it through the
   * activity's members injector.
   */
  @Override
  public void inject(InputExpressActivity activity) {
    inputExpressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InputExpressModule inputExpressModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both setters must be called before build. The module is checked first, and whichever
     * dependency is missing is named in the IllegalStateException.
     */
    public InputExpressComponent build() {
      if (inputExpressModule == null) {
        throw new IllegalStateException(
            InputExpressModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInputExpressComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail right here instead of being reported later as unset
     * in build.
     */
    public Builder inputExpressModule(InputExpressModule inputExpressModule) {
      this.inputExpressModule = Preconditions.checkNotNull(inputExpressModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
