/*
 * Performs post-construction injection for the detail presenter, which here consists only of the
 * base presenter's setup-listener step. It holds no state, so each create returns an independent
 * injector.
 */
package cn.gardavan.memore.ui.comment;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class CommentDetailPresenter_MembersInjector
    implements MembersInjector<CommentDetailPresenter> {
  public CommentDetailPresenter_MembersInjector() {}

  public static MembersInjector<CommentDetailPresenter> create() {
    return new CommentDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CommentDetailPresenter instance) {
    // A null instance fails with NullPointerException before the base step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates wholly to the base presenter's injector; the detail presenter adds no injected
    // members of its own.
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
