/*
 * Dagger injector that fills an ArticleDetailActivity's presenter field from the supplied
 * provider. It rejects a null instance with NullPointerException before injecting anything.
 */
package cn.gardavan.memore.ui.article;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  private final Provider<ArticleDetailPresenter> mPresenterProvider;

  public ArticleDetailActivity_MembersInjector(
      Provider<ArticleDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArticleDetailActivity> create(
      Provider<ArticleDetailPresenter> mPresenterProvider) {
    return new ArticleDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field belongs to the base activity type, so its injector helper sets it and pulls a
    // fresh value from the provider for this instance.
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
