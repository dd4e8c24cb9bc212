/*
 * Injects MineFragment by passing the presenter provider to the shared child-fragment base
 * injector's injectMPresenter step.
 */
package cn.gardavan.memore.ui.main_mine;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector
    implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter, so when get() runs is up to the base
    // injector.
    AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
