/*
 * Completes a CommentListPresenter after construction by running the base presenter's
 * setup-listener injection on it.
 */
package cn.gardavan.memore.ui.comment;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class CommentListPresenter_MembersInjector implements MembersInjector<CommentListPresenter> {
  public CommentListPresenter_MembersInjector() {}

  public static MembersInjector<CommentListPresenter> create() {
    return new CommentListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CommentListPresenter instance) {
    // A null instance is rejected before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
