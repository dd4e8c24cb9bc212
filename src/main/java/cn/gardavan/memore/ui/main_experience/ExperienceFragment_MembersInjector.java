/*
 * Fills an ExperienceFragment's presenter by handing the stored presenter provider to the injector
 * helper for AbstractChildFragment.
 */
package cn.gardavan.memore.ui.main_experience;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceFragment_MembersInjector
    implements MembersInjector<ExperienceFragment> {
  private final Provider<ExperiencePresenter> mPresenterProvider;

  /**
   * The provider is only stored here, not called.
   */
  public ExperienceFragment_MembersInjector(Provider<ExperiencePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExperienceFragment> create(
      Provider<ExperiencePresenter> mPresenterProvider) {
    return new ExperienceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExperienceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
