/*
 * Supplies the article-detail view by calling ArticleDetailModule.providerView on each get. A null
 * return throws a NullPointerException carrying the message below.
 */
package cn.gardavan.memore.ui.article.di;

import cn.gardavan.memore.ui.article.ArticleDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleDetailModule_ProviderViewFactory implements Factory<ArticleDetailContract.IArticleDetailView> {
  private final ArticleDetailModule module;

  public ArticleDetailModule_ProviderViewFactory(ArticleDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ArticleDetailContract.IArticleDetailView get() {
    // No caching happens in this factory; repeated gets call the module each time.
    return Preconditions.checkNotNull(
        module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleDetailContract.IArticleDetailView> create(ArticleDetailModule module) {
    return new ArticleDetailModule_ProviderViewFactory(module);
  }
}
