/*
 * Gives a PublishCommentActivity its presenter by passing the presenter provider to the base
 * activity's injection step. The null check comes first, and the assert on the provider runs only
 * when assertions are enabled.
 */
package cn.gardavan.memore.ui.comment;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishCommentActivity_MembersInjector implements MembersInjector<PublishCommentActivity> {
  private final Provider<PublishCommentPresenter> mPresenterProvider;

  public PublishCommentActivity_MembersInjector(
      Provider<PublishCommentPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishCommentActivity> create(
      Provider<PublishCommentPresenter> mPresenterProvider) {
    return new PublishCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base step resolves the provider and assigns the presenter to the activity.
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
