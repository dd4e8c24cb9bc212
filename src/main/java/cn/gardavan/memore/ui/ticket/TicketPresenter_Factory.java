/*
 * Supplies TicketPresenter objects: each get() reads the view, API service and cache service from
 * the providers given at construction, builds a new presenter and runs the members injector on it
 * before returning it. Nothing is memoized, so two calls give two presenters sharing whatever
 * their providers return.
 */
package cn.gardavan.memore.ui.ticket;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TicketPresenter_Factory implements Factory<TicketPresenter> {
  private final MembersInjector<TicketPresenter> ticketPresenterMembersInjector;

  private final Provider<TicketContract.ITicketView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  public TicketPresenter_Factory(
      MembersInjector<TicketPresenter> ticketPresenterMembersInjector,
      Provider<TicketContract.ITicketView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    // Non-null checks here only run with assertions enabled; otherwise a null provider fails later
    // when get() calls it.
    assert ticketPresenterMembersInjector != null;
    this.ticketPresenterMembersInjector = ticketPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
  }

  @Override
  public TicketPresenter get() {  
    // Member injection runs after the constructor, so members it sets cannot be used from the
    // constructor.
    return MembersInjectors.injectMembers(
        ticketPresenterMembersInjector,
        new TicketPresenter(
            mViewProvider.get(), apiServiceProvider.get(), cacheServiceProvider.get()));
  }

  /**
   * Same as calling the constructor with these four arguments.
   */
  public static Factory<TicketPresenter> create(
      MembersInjector<TicketPresenter> ticketPresenterMembersInjector,
      Provider<TicketContract.ITicketView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider) {  
    return new TicketPresenter_Factory(
        ticketPresenterMembersInjector, mViewProvider, apiServiceProvider, cacheServiceProvider);
  }
}
