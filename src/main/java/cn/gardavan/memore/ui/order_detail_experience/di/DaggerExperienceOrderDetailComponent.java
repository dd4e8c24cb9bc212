/*
 * Wires an ExperienceOrderDetailFragment's presenter from two sources: the view held by
 * ExperienceOrderDetailModule, and the API and cache services exposed by a parent
 * OrderDetailComponent. The Builder must receive both before build() runs initialize().
 * initialize() creates the providers in dependency order: the presenter members injector, the view
 * provider, the API and cache providers, the presenter factory, and last the fragment injector.
 * inject() passes a fragment to that last injector, which obtains a presenter through the chain.
 */
package cn.gardavan.memore.ui.order_detail_experience.di;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.order_detail.di.OrderDetailComponent;
import cn.gardavan.memore.ui.order_detail_experience.ExperienceOrderDetailContract;
import cn.gardavan.memore.ui.order_detail_experience.ExperienceOrderDetailFragment;
import cn.gardavan.memore.ui.order_detail_experience.ExperienceOrderDetailFragment_MembersInjector;
import cn.gardavan.memore.ui.order_detail_experience.ExperienceOrderDetailPresenter;
import cn.gardavan.memore.ui.order_detail_experience.ExperienceOrderDetailPresenter_Factory;
import cn.gardavan.memore.ui.order_detail_experience.ExperienceOrderDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerExperienceOrderDetailComponent implements ExperienceOrderDetailComponent {
  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<ExperienceOrderDetailContract.IExperienceOrderDetailView>
      providerViewProvider;

  private MembersInjector<ExperienceOrderDetailPresenter>
      experienceOrderDetailPresenterMembersInjector;

  /**
   * This provider is not wrapped in DoubleCheck, so this component does not cache the presenters
   * it supplies.
   */
  private Provider<ExperienceOrderDetailPresenter> experienceOrderDetailPresenterProvider;

  private MembersInjector<ExperienceOrderDetailFragment> experienceOrderDetailFragmentMembersInjector;

  private DaggerExperienceOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each later provider is built from fields assigned above it. If the
   * presenter factory were created before the view, API or cache provider, it would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.experienceOrderDetailPresenterMembersInjector =
        ExperienceOrderDetailPresenter_MembersInjector.create();

    this.providerViewProvider =
        DoubleCheck.provider(
            ExperienceOrderDetailModule_ProviderViewFactory.create(
                builder.experienceOrderDetailModule));

    // The parent component is captured once when the anonymous class is created, but api() is
    // called again on every get() instead of being cached. A null return makes checkNotNull throw
    // NullPointerException with the message shown.
    this.apiProvider =
        new Factory<APIService>() {
          private final OrderDetailComponent orderDetailComponent = builder.orderDetailComponent;

          @Override
          public APIService get() {
            return Preconditions.checkNotNull(
                orderDetailComponent.api(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Works the same way as the API provider: the cache is fetched from the parent component on
    // each get(), and a null result fails immediately.
    this.cacheProvider =
        new Factory<CacheService>() {
          private final OrderDetailComponent orderDetailComponent = builder.orderDetailComponent;

          @Override
          public CacheService get() {
            return Preconditions.checkNotNull(
                orderDetailComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.experienceOrderDetailPresenterProvider =
        ExperienceOrderDetailPresenter_Factory.create(
            experienceOrderDetailPresenterMembersInjector,
            providerViewProvider,
            apiProvider,
            cacheProvider);

    this.experienceOrderDetailFragmentMembersInjector =
        ExperienceOrderDetailFragment_MembersInjector.create(
            experienceOrderDetailPresenterProvider);
  }

  @Override
  public void inject(ExperienceOrderDetailFragment fragment) {
    experienceOrderDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ExperienceOrderDetailModule experienceOrderDetailModule;

    private OrderDetailComponent orderDetailComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing piece. Both setters already reject
     * null, so these checks only catch a setter that was never called.
     */
    public ExperienceOrderDetailComponent build() {
      if (experienceOrderDetailModule == null) {
        throw new IllegalStateException(
                ExperienceOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (orderDetailComponent == null) {
        throw new IllegalStateException(
                OrderDetailComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExperienceOrderDetailComponent(this);
    }

    /**
     * Throws NullPointerException right away for a null module and returns this for chaining. If
     * called twice, the second module wins.
     */
    public Builder experienceOrderDetailModule(
        ExperienceOrderDetailModule experienceOrderDetailModule) {
      this.experienceOrderDetailModule =
          Preconditions.checkNotNull(experienceOrderDetailModule);
      return this;
    }

    public Builder orderDetailComponent(OrderDetailComponent orderDetailComponent) {
      this.orderDetailComponent = Preconditions.checkNotNull(orderDetailComponent);
      return this;
    }
  }
}
