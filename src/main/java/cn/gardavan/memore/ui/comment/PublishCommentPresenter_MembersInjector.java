/*
 * Completes a PublishCommentPresenter after construction by running the base presenter's
 * setup-listener injection on it. A null instance is rejected first.
 */
package cn.gardavan.memore.ui.comment;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class PublishCommentPresenter_MembersInjector implements MembersInjector<PublishCommentPresenter> {
  public PublishCommentPresenter_MembersInjector() {}

  public static MembersInjector<PublishCommentPresenter> create() {
    return new PublishCommentPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(PublishCommentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
