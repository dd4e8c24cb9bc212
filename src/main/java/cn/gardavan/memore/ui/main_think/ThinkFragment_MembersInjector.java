/*
 * Sets the presenter on a ThinkFragment by passing the presenter provider to the base
 * child-fragment injector. A new presenter comes from each call, depending on how the provider was
 * built. A null fragment throws a NullPointerException before anything is set.
 */
package cn.gardavan.memore.ui.main_think;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThinkFragment_MembersInjector implements MembersInjector<ThinkFragment> {
  private final Provider<ThinkPresenter> mPresenterProvider;

  public ThinkFragment_MembersInjector(Provider<ThinkPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    // The provider is kept and called only at injection time, not here.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThinkFragment> create(
      Provider<ThinkPresenter> mPresenterProvider) {
    return new ThinkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThinkFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in the base class, so its injector does the assignment.
    AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
