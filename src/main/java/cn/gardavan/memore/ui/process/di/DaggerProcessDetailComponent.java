/*
 * Assembles the process detail screen's object graph and injects it into the activity. The Builder
 * collects a ProcessDetailModule and a BaseComponent, and build() refuses to continue unless both
 * are set. initialize() then creates the providers in dependency order: view, API, cache, id and
 * title feed the presenter factory, and that factory feeds the activity's members injector.
 * inject() hands the activity to that injector, which fills the activity's presenter.
 */
package cn.gardavan.memore.ui.process.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.process.ProcessDetailActivity;
import cn.gardavan.memore.ui.process.ProcessDetailActivity_MembersInjector;
import cn.gardavan.memore.ui.process.ProcessDetailContract;
import cn.gardavan.memore.ui.process.ProcessDetailPresenter;
import cn.gardavan.memore.ui.process.ProcessDetailPresenter_Factory;
import cn.gardavan.memore.ui.process.ProcessDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerProcessDetailComponent implements ProcessDetailComponent {
  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<Integer> providerIdProvider;

  private Provider<String> providerTitleProvider;

  private Provider<ProcessDetailContract.IProcessDetailView> providerViewProvider;

  private Provider<ProcessDetailPresenter> processDetailPresenterProvider;

  private MembersInjector<ProcessDetailActivity> processDetailActivityMembersInjector;

  private MembersInjector<ProcessDetailPresenter> processDetailPresenterMembersInjector;

  private DaggerProcessDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is read into a later factory when that factory is created,
   * so assigning the presenter provider or the activity injector before its inputs would capture
   * null fields.
   */
  private void initialize(final Builder builder) {

    this.processDetailPresenterMembersInjector =
        ProcessDetailPresenter_MembersInjector.create();

    // DoubleCheck calls the module's providerView() at most once and returns that cached view on
    // every later get() for the life of this component; the id and title providers below work the
    // same way.
    this.providerViewProvider =
        DoubleCheck.provider(
            ProcessDetailModule_ProviderViewFactory.create(builder.processDetailModule));

    // Unlike the scoped providers, this one is not cached: every get() asks the BaseComponent
    // again, and a null from api() ends in a NullPointerException carrying the message below.
    this.apiProvider =
        new Factory<APIService>() {
          // Reads the BaseComponent from the builder once, when initialize runs, so later changes
          // to the builder do not affect this provider.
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

    this.providerIdProvider =
        DoubleCheck.provider(ProcessDetailModule_ProviderIdFactory.create(builder.processDetailModule));

    this.providerTitleProvider =
        DoubleCheck.provider(
            ProcessDetailModule_ProviderTitleFactory.create(builder.processDetailModule));

    // This provider is not wrapped in DoubleCheck, unlike the view, id and title providers.
    this.processDetailPresenterProvider =
        ProcessDetailPresenter_Factory.create(
            processDetailPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider,
            providerIdProvider,
            providerTitleProvider);

    this.processDetailActivityMembersInjector =
        ProcessDetailActivity_MembersInjector.create(processDetailPresenterProvider);
  }

  @Override
  public void inject(ProcessDetailActivity activity) {
    // All injection work goes through the members injector built last in initialize.
    processDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProcessDetailModule processDetailModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Both inputs are required, e.g. builder().baseComponent(b).build() throws
     * IllegalStateException naming ProcessDetailModule before any provider is created.
     */
    public ProcessDetailComponent build() {
      if (processDetailModule == null) {
        throw new IllegalStateException(
            ProcessDetailModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProcessDetailComponent(this);
    }

    public Builder processDetailModule(ProcessDetailModule processDetailModule) {
      // Null is rejected at once with a NullPointerException, so build() only has to check whether
      // a setter was never called.
      this.processDetailModule = Preconditions.checkNotNull(processDetailModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
