/*
 * Completes a constructed AddressListPresenter by delegating to the base presenter's
 * setup-listener injection; it keeps no state, so each instance from create behaves the same.
 */
package cn.gardavan.memore.ui.address;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class AddressListPresenter_MembersInjector implements MembersInjector<AddressListPresenter> {

  public static MembersInjector<AddressListPresenter> create() {
    return new AddressListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AddressListPresenter instance) {
    // Null is rejected with an explicit exception before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
