/*
 * Finishes a newly built ArticleDetailPresenter by running the base presenter's setup-listener
 * injection on it. It keeps no providers or state, so create just returns a new instance and a
 * null target fails with NullPointerException.
 */
package cn.gardavan.memore.ui.article;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ArticleDetailPresenter_MembersInjector
    implements MembersInjector<ArticleDetailPresenter> {
  public static MembersInjector<ArticleDetailPresenter> create() {
    return new ArticleDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ArticleDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
