/*
 * Fills a SignUpActivity's presenter member. injectMembers passes the activity and the presenter
 * provider, which is fixed at construction, to AbstractActivity_MembersInjector.injectMPresenter.
 */
package cn.gardavan.memore.ui.experience_signup;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpPresenter> mPresenterProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<SignUpPresenter> mPresenterProvider) {
    return new SignUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A null activity fails here, before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
