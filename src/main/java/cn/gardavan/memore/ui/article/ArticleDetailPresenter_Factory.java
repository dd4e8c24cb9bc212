/*
 * Builds ArticleDetailPresenter objects for Dagger. Each get call asks every one of the four
 * providers for a value and passes them to the presenter constructor in a fixed order. It then
 * hands the new object to the members injector and returns it. The static create method lets a
 * component wire the providers in.
 */
package cn.gardavan.memore.ui.article;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.main_think.model.Article;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticleDetailPresenter_Factory implements Factory<ArticleDetailPresenter> {
  private final MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector;

  private final Provider<ArticleDetailContract.IArticleDetailView> mViewProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<Article> mArticleProvider;

  public ArticleDetailPresenter_Factory(
      MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector,
      Provider<ArticleDetailContract.IArticleDetailView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Article> mArticleProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails later, at the first get call.
    assert articleDetailPresenterMembersInjector != null;
    this.articleDetailPresenterMembersInjector = articleDetailPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert mArticleProvider != null;
    this.mArticleProvider = mArticleProvider;
  }

  @Override
  public ArticleDetailPresenter get() {
    // Construction comes first and member injection second, so anything the injector sets is not
    // yet available inside the presenter constructor.
    return MembersInjectors.injectMembers(
        articleDetailPresenterMembersInjector,
        new ArticleDetailPresenter(
            mViewProvider.get(),
            apiServiceProvider.get(),
            cacheServiceProvider.get(),
            mArticleProvider.get()));
  }

  /**
   * Does the same as calling the constructor, but exposes only the Factory type to callers.
   */
  public static Factory<ArticleDetailPresenter> create(
      MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector,
      Provider<ArticleDetailContract.IArticleDetailView> mViewProvider,
      Provider<APIService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<Article> mArticleProvider) {
    return new ArticleDetailPresenter_Factory(
        articleDetailPresenterMembersInjector,
        mViewProvider,
        apiServiceProvider,
        cacheServiceProvider,
        mArticleProvider);
  }
}
