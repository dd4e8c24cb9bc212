/*
 * Holds the presenter provider given to create and, on injectMembers, passes it with the activity
 * to the base activity's presenter injection.
 */
package cn.gardavan.memore.ui.article;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
  private final Provider<TopicDetailPresenter> mPresenterProvider;

  public TopicDetailActivity_MembersInjector(
      Provider<TopicDetailPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and surfaces
    // during injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicDetailActivity> create(
      Provider<TopicDetailPresenter> mPresenterProvider) {
    return new TopicDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    // A null activity fails fast here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
