/*
 * Builds the object graph that fills the injected members of an EvaluateActivity. The builder must
 * be given an EvaluateModule and a BaseComponent before build, and the constructor then runs
 * initialize once. That method wires the providers in dependency order. The view and the id array
 * come from the module and are cached per component, the API and cache services are fetched from
 * BaseComponent on each request, and all four feed the presenter factory. inject passes the
 * activity to a members injector that draws its presenter from that factory.
 */
package cn.gardavan.memore.ui.evaluate.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.evaluate.EvaluateActivity;
import cn.gardavan.memore.ui.evaluate.EvaluateActivity_MembersInjector;
import cn.gardavan.memore.ui.evaluate.EvaluateContract;
import cn.gardavan.memore.ui.evaluate.EvaluatePresenter;
import cn.gardavan.memore.ui.evaluate.EvaluatePresenter_Factory;
import cn.gardavan.memore.ui.evaluate.EvaluatePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluateComponent implements EvaluateComponent {
  private Provider<EvaluateContract.IEvaluateView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<int[]> providerIdsProvider;

  private Provider<EvaluatePresenter> evaluatePresenterProvider;

  private MembersInjector<EvaluatePresenter> evaluatePresenterMembersInjector;

  private MembersInjector<EvaluateActivity> evaluateActivityMembersInjector;

  private DaggerEvaluateComponent(Builder builder) {
    // The constructor is private, so Builder.build is its only caller and has already checked both
    // inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created first because the presenter factory below takes it as an argument.
    this.evaluatePresenterMembersInjector = EvaluatePresenter_MembersInjector.create();

    // DoubleCheck caches the first result, so every later get on this component returns the same
    // view object from the module.
    this.providerViewProvider =
        DoubleCheck.provider(EvaluateModule_ProviderViewFactory.create(builder.evaluateModule));

    // Forwards to BaseComponent.api() on every get; a null result throws a NullPointerException
    // with this message rather than reaching the presenter.
    this.apiProvider =
        new Factory<APIService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                baseComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same forwarding as apiProvider, but for BaseComponent.cache(), again with no caching at this
    // level.
    this.cacheProvider =
        new Factory<CacheService>() {
          private final BaseComponent baseComponent = builder.baseComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                baseComponent.cache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached like the view provider, so the module's array is read once per component.
    this.providerIdsProvider =
        DoubleCheck.provider(EvaluateModule_ProviderIdsFactory.create(builder.evaluateModule));

    // Not wrapped in DoubleCheck, unlike the view and ids providers, so no caching is added here.
    this.evaluatePresenterProvider =
        EvaluatePresenter_Factory.create(
            evaluatePresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerIdsProvider);

    // Must come last, because it needs the presenter provider built just above.
    this.evaluateActivityMembersInjector =
        EvaluateActivity_MembersInjector.create(evaluatePresenterProvider);
  }

  @Override
  public void inject(EvaluateActivity activity) {
    evaluateActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EvaluateModule evaluateModule;

    private BaseComponent baseComponent;

    private Builder() {}

    public EvaluateComponent build() {
      // A missing module or base component stops build with an IllegalStateException naming the
      // missing class.
      if (evaluateModule == null) {
        throw new IllegalStateException(
            EvaluateModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluateComponent(this);
    }

    public Builder evaluateModule(EvaluateModule evaluateModule) {
      // checkNotNull rejects null right at the setter, so the checks in build only catch a setter
      // that was never called.
      this.evaluateModule = Preconditions.checkNotNull(evaluateModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
