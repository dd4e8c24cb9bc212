/*
 * Dagger members injector for ExperienceDetailActivity: it keeps the presenter provider and, in
 * injectMembers, passes the activity and that provider to
 * AbstractActivity_MembersInjector.injectMPresenter.
 */
package cn.gardavan.memore.ui.experience;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceDetailActivity_MembersInjector
    implements MembersInjector<ExperienceDetailActivity> {

  private final Provider<ExperienceDetailPresenter> mPresenterProvider;

  public ExperienceDetailActivity_MembersInjector(
      Provider<ExperienceDetailPresenter> mPresenterProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExperienceDetailActivity> create(
      Provider<ExperienceDetailPresenter> mPresenterProvider) {
    return new ExperienceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExperienceDetailActivity instance) {
    // A null activity fails fast with a NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
