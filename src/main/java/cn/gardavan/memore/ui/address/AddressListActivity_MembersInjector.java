/*
 * Injects an AddressListActivity by delegating to the shared activity injector, which receives the
 * presenter provider itself rather than a presenter instance.
 */
package cn.gardavan.memore.ui.address;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector
    implements MembersInjector<AddressListActivity> {
  private final Provider<AddressListPresenter> mPresenterProvider;

  public AddressListActivity_MembersInjector(Provider<AddressListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(
      Provider<AddressListPresenter> mPresenterProvider) {
    return new AddressListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    // Rejects a null activity up front with NullPointerException, before the provider is handed
    // on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
