/*
 * Sets the presenter on an ExperienceConfirmSignUpActivity once it exists. The provider is given
 * at construction and passed on unchanged to AbstractActivity_MembersInjector.injectMPresenter,
 * which does the actual assignment, so how mPresenter is stored and when the provider is read are
 * decided there.
 */
package cn.gardavan.memore.ui.experience_confirm;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceConfirmSignUpActivity_MembersInjector implements MembersInjector<ExperienceConfirmSignUpActivity> {
  private final Provider<ExperienceConfirmSignUpPresenter> mPresenterProvider;

  public ExperienceConfirmSignUpActivity_MembersInjector(Provider<ExperienceConfirmSignUpPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExperienceConfirmSignUpActivity> create(Provider<ExperienceConfirmSignUpPresenter> mPresenterProvider) {
    return new ExperienceConfirmSignUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExperienceConfirmSignUpActivity instance) {
    // A null activity is rejected at once with a NullPointerException and this message, before the
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
