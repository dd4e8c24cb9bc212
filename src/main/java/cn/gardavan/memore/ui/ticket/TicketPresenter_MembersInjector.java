/*
 * Finishes a built TicketPresenter by handing it to
 * BasePresenter_MembersInjector.injectSetupListener; it keeps no state and relies on the implicit
 * default constructor.
 */
package cn.gardavan.memore.ui.ticket;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class TicketPresenter_MembersInjector implements MembersInjector<TicketPresenter> {
  public static MembersInjector<TicketPresenter> create() {  
    return new TicketPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TicketPresenter instance) {
    // Null is refused with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
