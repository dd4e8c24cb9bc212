/*
 * Finishes an AddAddressPresenter after construction by calling BasePresenter's
 * injectSetupListener on it; a null instance throws NullPointerException before anything is
 * injected.
 */
package cn.gardavan.memore.ui.address;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class AddAddressPresenter_MembersInjector
    implements MembersInjector<AddAddressPresenter> {
  public AddAddressPresenter_MembersInjector() {}

  public static MembersInjector<AddAddressPresenter> create() {
    return new AddAddressPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AddAddressPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
