/*
 * Puts a list presenter into the activity's presenter field by passing the provider on to
 * AbstractActivity_MembersInjector.
 */
package cn.gardavan.memore.ui.comment;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListActivity_MembersInjector
    implements MembersInjector<CommentListActivity> {
  private final Provider<CommentListPresenter> mPresenterProvider;

  public CommentListActivity_MembersInjector(Provider<CommentListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentListActivity> create(
      Provider<CommentListPresenter> mPresenterProvider) {
    return new CommentListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentListActivity instance) {
    // A null instance fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, so the presenter is obtained when this step runs, not when
    // the injector is created.
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
