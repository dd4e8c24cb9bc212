/*
 * Fills the fragment's presenter for dependency injection. It keeps a presenter provider and, on
 * each injection, hands that provider and the fragment to the base child fragment's injector. A
 * null fragment is refused with a NullPointerException.
 */
package cn.gardavan.memore.ui.order_experience;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceOrderListFragment_MembersInjector implements MembersInjector<ExperienceOrderListFragment> {
  private final Provider<ExperienceOrderListPresenter> mPresenterProvider;

  public ExperienceOrderListFragment_MembersInjector(
      Provider<ExperienceOrderListPresenter> mPresenterProvider) {  

    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExperienceOrderListFragment> create(
      Provider<ExperienceOrderListPresenter> mPresenterProvider) {
    return new ExperienceOrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExperienceOrderListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
