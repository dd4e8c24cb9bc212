/*
 * Dagger members injector for AddMemberActivity. It holds a provider for the presenter and, on
 * each injection, hands that provider to the library's base activity injector.
 */
package cn.gardavan.memore.ui.member;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMemberActivity_MembersInjector
    implements MembersInjector<AddMemberActivity> {
  private final Provider<AddMemberPresenter> mPresenterProvider;

  public AddMemberActivity_MembersInjector(Provider<AddMemberPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddMemberActivity> create(
      Provider<AddMemberPresenter> mPresenterProvider) {
    return new AddMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddMemberActivity instance) {
    // A null instance is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the library base activity's injector, which receives the provider rather than a
    // ready presenter.
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
