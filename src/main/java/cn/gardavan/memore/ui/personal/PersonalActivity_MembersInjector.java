/*
 * Injects a PersonalActivity's members. It holds the PersonalPresenter provider from construction,
 * and each injectMembers call hands that provider and the activity to
 * AbstractActivity_MembersInjector.injectMPresenter.
 */
package cn.gardavan.memore.ui.personal;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalActivity_MembersInjector
    implements MembersInjector<PersonalActivity> {
  private final Provider<PersonalPresenter> mPresenterProvider;

  public PersonalActivity_MembersInjector(Provider<PersonalPresenter> mPresenterProvider) {
    // Checked only with JVM assertions enabled; otherwise a null provider is kept.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalActivity> create(
      Provider<PersonalPresenter> mPresenterProvider) {
    return new PersonalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
