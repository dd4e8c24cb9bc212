/*
 * Fills in a TicketActivity's presenter by passing the instance and the presenter provider to
 * AbstractActivity_MembersInjector.injectMPresenter; the provider is fixed at construction and
 * reused for every activity injected.
 */
package cn.gardavan.memore.ui.ticket;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketActivity_MembersInjector implements MembersInjector<TicketActivity> {
  private final Provider<TicketPresenter> mPresenterProvider;

  public TicketActivity_MembersInjector(Provider<TicketPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TicketActivity> create(Provider<TicketPresenter> mPresenterProvider) {  
      return new TicketActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketActivity instance) {
    // Null instances are refused with a NullPointerException before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
