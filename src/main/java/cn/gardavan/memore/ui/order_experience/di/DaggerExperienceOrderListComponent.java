/*
 * Wires the experience order list screen. A builder collects a module that holds the view and a
 * parent order list component. initialize then builds a chain of providers: the view is memoized,
 * while the API and cache services are fetched from the parent on each request, and these feed the
 * presenter factory. inject hands the fragment to a members injector built on that presenter
 * provider. Both builder inputs must be set before build, and the private constructor runs
 * initialize before any inject call can happen.
 */
package cn.gardavan.memore.ui.order_experience.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListContract;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListFragment;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListFragment_MembersInjector;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListPresenter;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListPresenter_Factory;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListPresenter_MembersInjector;
import cn.gardavan.memore.ui.order_list.di.OrderListComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerExperienceOrderListComponent implements ExperienceOrderListComponent  {
  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private MembersInjector<ExperienceOrderListPresenter> experienceOrderListPresenterMembersInjector;

  private Provider<ExperienceOrderListPresenter> experienceOrderListPresenterProvider;

  private MembersInjector<ExperienceOrderListFragment> experienceOrderListFragmentMembersInjector;

  private Provider<ExperienceOrderListContract.IExperienceOrderListView> providerViewProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing input, so initialize
   * sees both builder fields set.
   */
  private DaggerExperienceOrderListComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before the factory that receives it is created,
   * because create takes the field values as they are at that moment.
   */
  private void initialize(final Builder builder) {  
    this.experienceOrderListPresenterMembersInjector =
        ExperienceOrderListPresenter_MembersInjector.create();

    // DoubleCheck makes the view provider return one instance for the life of this component,
    // which matches the FragmentScope on the module method.
    this.providerViewProvider =
        DoubleCheck.provider(
            ExperienceOrderListModule_ProviderViewFactory.create(builder.experienceOrderListModule));

    // Each get delegates to the parent component without caching, so the parent decides whether
    // the same service comes back; a null result fails at once with the message below.
    this.apiProvider =
        new Factory<APIService>() {
          // Read once, when the provider is created.
          private final OrderListComponent orderListComponent = builder.orderListComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                orderListComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<CacheService>() {
          private final OrderListComponent orderListComponent = builder.orderListComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                orderListComponent.cache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.experienceOrderListPresenterProvider =
        ExperienceOrderListPresenter_Factory.create(
            experienceOrderListPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider);

    this.experienceOrderListFragmentMembersInjector =
        ExperienceOrderListFragment_MembersInjector.create(experienceOrderListPresenterProvider);
  }

  /**
   * Injects the given fragment using the providers built in initialize; injecting the same
   * fragment twice asks the presenter provider again.
   */
  @Override
  public void inject(ExperienceOrderListFragment ExperienceOrderListFragment) {  
    experienceOrderListFragmentMembersInjector.injectMembers(ExperienceOrderListFragment);
  }

  /**
   * Obtained only through builder(). Both setters reject null immediately, and build rejects any
   * input left unset.
   */
  public static final class Builder {
    private ExperienceOrderListModule experienceOrderListModule;

    private OrderListComponent orderListComponent;

    private Builder() {  
    }

    public ExperienceOrderListComponent build() {
      // For example, forgetting experienceOrderListModule(...) throws IllegalStateException with
      // the module's canonical name followed by "must be set".
      if (experienceOrderListModule == null) {
        throw new IllegalStateException(ExperienceOrderListModule.class.getCanonicalName() + " must be set");
      }
      if (orderListComponent == null) {
        throw new IllegalStateException(OrderListComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExperienceOrderListComponent(this);
    }

    public Builder experienceOrderListModule(ExperienceOrderListModule experienceOrderListModule) {
      this.experienceOrderListModule = Preconditions.checkNotNull(experienceOrderListModule);
      return this;
    }

    public Builder orderListComponent(OrderListComponent orderListComponent) {
      this.orderListComponent = Preconditions.checkNotNull(orderListComponent);
      return this;
    }
  }
}
