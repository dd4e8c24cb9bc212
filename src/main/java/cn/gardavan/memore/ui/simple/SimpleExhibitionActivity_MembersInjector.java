/*
 * Injects the presenter into a SimpleExhibitionActivity by passing the presenter provider to
 * AbstractActivity_MembersInjector.injectMPresenter. injectMembers rejects a null activity with
 * NullPointerException before doing anything else. The provider itself is checked only by an
 * assert, which runs only when assertions are enabled.
 */
package cn.gardavan.memore.ui.simple;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleExhibitionActivity_MembersInjector
    implements MembersInjector<SimpleExhibitionActivity> {
  private final Provider<SimpleExhibitionPresenter> mPresenterProvider;

  public SimpleExhibitionActivity_MembersInjector(
          Provider<SimpleExhibitionPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SimpleExhibitionActivity> create(
      Provider<SimpleExhibitionPresenter> mPresenterProvider) {
    return new SimpleExhibitionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SimpleExhibitionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
