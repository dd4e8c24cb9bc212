/*
 * Wires the ticket screen's object graph: the builder collects a TicketModule and a BaseComponent,
 * initialize turns them into providers, and inject hands the activity its presenter. The view
 * comes from the module and is cached per component instance. The API and cache services are
 * fetched from the BaseComponent on each request. Each presenter built through this chain receives
 * the view and both services, then has its own members injected.
 */
package cn.gardavan.memore.ui.ticket.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.ticket.TicketActivity;
import cn.gardavan.memore.ui.ticket.TicketActivity_MembersInjector;
import cn.gardavan.memore.ui.ticket.TicketContract;
import cn.gardavan.memore.ui.ticket.TicketPresenter;
import cn.gardavan.memore.ui.ticket.TicketPresenter_Factory;
import cn.gardavan.memore.ui.ticket.TicketPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 门票
 */

public final class DaggerTicketComponent implements TicketComponent {
  private MembersInjector<TicketActivity> ticketActivityMembersInjector;

  private MembersInjector<TicketPresenter> ticketPresenterMembersInjector;

  private Provider<TicketContract.ITicketView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<TicketPresenter> ticketPresenterProvider;

  /**
   * Reached only through Builder.build, which has already checked that both dependencies are
   * present.
   */
  private DaggerTicketComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call captures the provider fields passed to it at that
   * moment, so a field read before it is assigned would be stored as null.
   */
  private void initialize(final Builder builder) {
    this.ticketPresenterMembersInjector = TicketPresenter_MembersInjector.create();
    // DoubleCheck caches the first value, so every presenter made by this component shares one
    // view instance, matching the activity scope.
    this.providerViewProvider =
        DoubleCheck.provider(
            TicketModule_ProviderViewFactory.create(builder.ticketModule));
    // Asks the BaseComponent again on every get rather than caching, and fails fast with a
    // NullPointerException if it returns null.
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
    // Not wrapped in DoubleCheck, so each get builds a fresh presenter.
    this.ticketPresenterProvider =
        TicketPresenter_Factory.create(
            ticketPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider);
    this.ticketActivityMembersInjector =
        TicketActivity_MembersInjector.create(ticketPresenterProvider);
  }

  @Override
  public void inject(TicketActivity activity) {
    ticketActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TicketModule ticketModule;

    private BaseComponent baseComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either ticketModule or baseComponent was never set; the
     * setters already reject null themselves.
     */
    public TicketComponent build() {
      if (ticketModule == null) {
        throw new IllegalStateException(TicketModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicketComponent(this);
    }

    public Builder ticketModule(TicketModule ticketModule) {
      this.ticketModule = Preconditions.checkNotNull(ticketModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
