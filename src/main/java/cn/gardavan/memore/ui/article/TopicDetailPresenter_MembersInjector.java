/*
 * Finishes a newly constructed TopicDetailPresenter by applying the base presenter's
 * setup-listener injection. It keeps no state, so create just returns a new instance and a null
 * target is rejected with NullPointerException.
 */
package cn.gardavan.memore.ui.article;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class TopicDetailPresenter_MembersInjector
    implements MembersInjector<TopicDetailPresenter> {
  public static MembersInjector<TopicDetailPresenter> create() {
    return new TopicDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TopicDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
